/*
 * Builds the two requests of command 1191, load and attack, each carrying a user name and an army
 * taken from a map of unit ids to counts. Both prepare the screen, set uid and cmd, add their
 * arguments, then send under id 1191.
 */
package org.pelrirel.android.command;

import java.util.Map;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * attackPlayerSecondStep - 1191
 * 
 */
public class CMD1191 extends BaseCmdHelper {
	
	private static final String TAG = LogUtils.makeLogTag("CMD1191");
	
	private static final String PREFIX_ARMY = "army";

	@CommandMethod("attackPlayerSecondStep - 1191.json")
	public static void doLoad(Screen sender, String userName, String formation, Map<String, String> unitTypes) {
		prepare(sender);
		CommandParams p = new CommandParams();
		p.put("uid", "1191");
		p.put("cmd", "load");
		p.putArg("userName", userName);
		// formation is optional here; when it is null, no location argument is added at all.
		if (formation != null) {
			p.putArg("location", formation);
		}
		// Each map entry becomes one army array argument keyed M_ plus the unit id, e.g. an entry
		// 3 to 10 adds M_3 with count 10. unitTypes must not be null, and an empty map adds no
		// army entries.
		for (Map.Entry<String, String> unitType : unitTypes.entrySet()) {
			String unitId = unitType.getKey();
			String unitCount = unitType.getValue();
			p.putArrayArg("army", "M_" + unitId, unitCount);
		}
		sendCommand("1191", p);
	}
	
	public static void doAttack(Screen sender, String userName, String location, Map<String, String> unitTypes, String formation, String type) {
		prepare(sender);
		CommandParams p = new CommandParams();
		p.put("uid", "1191");
		p.put("cmd", "attack");
		p.putArg("userName", userName);
		p.putArg("location", location);
		// Unlike load, attack adds location, formation and attackType with no null checks.
		p.putArg("formation", formation);
		p.putArg("attackType", type);
		for (Map.Entry<String, String> unitType : unitTypes.entrySet()) {
			String unitId = unitType.getKey();
			String unitCount = unitType.getValue();
			p.putArrayArg("army", "M_" + unitId, unitCount);
		}
		sendCommand("1191", p);
	}
}
