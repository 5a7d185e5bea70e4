/*
 * Builds and sends requests under command id 1466: a load that names uid and cmd=load, and two
 * army moves that share one private helper and differ only in the cmd value. Each method calls
 * prepare with the screen before it builds its CommandParams, and the load uses the key cmd where
 * most sibling commands use action.
 */
package org.pelrirel.android.command;

import java.util.Map;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1466 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1466");

	@CommandMethod("moveArmyDestinations-1466.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1466");
		params.put("cmd", "load");
		sendCommand("1466", params);
	}

	public static void moveToGarrison(Screen screen,
			String[] destinationProvinceId, Map<String, String> armyMapByType) {
		moveArmy(screen, "moveToGarrison", destinationProvinceId, armyMapByType);
	}

	public static void moveToField(Screen screen,
			String[] destinationProvinceId, Map<String, String> armyMapByType) {
		moveArmy(screen, "moveToField", destinationProvinceId, armyMapByType);
	}

	/**
	 * Sends no uid; the cmd is the caller's string, and all destination ids go out as one
	 * form-data array named selected_province.
	 */
	private static void moveArmy(Screen screen, String moveToGarrisonOrField,
			String[] destinationProvinceId, Map<String, String> armyMapByType) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", moveToGarrisonOrField);
		params.putFormdataArrayArg("selected_province", destinationProvinceId);
		// Each map entry becomes its own form-data arg in the map's iteration order, so {"typeA":
		// "3"} adds typeA=3; an empty map adds none, and a null map throws here after prepare has
		// already run.
		for (Map.Entry<String, String> army : armyMapByType.entrySet()) {
			String k = army.getKey();
			String v = army.getValue();
			params.putFormdataArg(k, v);
		}
		sendCommand("1466", params);
	}
}
