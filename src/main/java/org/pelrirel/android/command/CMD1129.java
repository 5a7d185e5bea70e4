/*
 * Sends the load command for id 1129 for one battle: after prepare, params get uid 1129, the
 * battleId argument and cmd load, and go to sendCommand under id 1129.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1129 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1129");

	@CommandMethod("militaryReport-Armies-1129.json")
	public static void doLoad(Screen screen, String battleId) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1129");
		params.putArg("battleId", battleId);
		params.put("cmd", "load");
		sendCommand("1129", params);
	}
}
