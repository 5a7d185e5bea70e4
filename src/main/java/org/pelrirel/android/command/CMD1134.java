/*
 * Sends commands for id 1134: load takes no arguments, and doBuild sends cmd research with the
 * research id as a putArg argument. Both methods call prepare first and reuse 1134 as the id for
 * sendCommand.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1134 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1134");

	@CommandMethod("allianceResearches - 1134.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1134");
		params.put("cmd", "load");
		sendCommand("1134", params);
	}

	public static void doBuild(Screen screen, String researchId) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1134");
		params.put("cmd", "research");
		params.putArg("research_id", researchId);
		sendCommand("1134", params);
	}
}
