/*
 * Calls prepare, then sends a load for command 1476 with uid=1476, cmd=load rather than action,
 * and a fixed missionType arg of "1".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1476 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1476");

	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1476");
		params.put("cmd", "load");
		params.putArg("missionType", "1");
		sendCommand("1476", params);
	}
}
