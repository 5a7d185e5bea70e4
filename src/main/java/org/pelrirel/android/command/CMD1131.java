/*
 * Sends a load command for id 1131 for a named player. The class extends CMD1178 rather than
 * BaseCmdHelper, and it adds playerName with put, the same way as uid and cmd.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1131 extends CMD1178 {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1131");

	public static void doLoad(Screen screen, String playerName) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1131");
		params.put("cmd", "load");
		params.put("playerName", playerName);
		sendCommand("1131", params);
	}
}
