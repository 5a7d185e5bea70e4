/*
 * Requests one report by its id through command "1103". It calls prepare(screen), then sends uid
 * "1103", cmd "load" and the battleId.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * Loads a battle report.
 */
public class CMD1103 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1103");
	@CommandMethod("militaryReport-Result-1103.json")
	public static void doLoad(Screen screen, String battleId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1103");
		// battleId is set between uid and cmd, and the caller's string is sent as given.
		params.putArg("battleId", battleId);
		params.put("cmd", "load");
		sendCommand("1103", params);
	}
}
