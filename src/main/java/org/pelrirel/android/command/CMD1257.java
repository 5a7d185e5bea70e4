/*
 * Sends one load request for command 1257. prepare runs on the screen, then uid 1257 and action
 * load go to sendCommand.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1257 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1257");

	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1257");
		params.put("action", "load");
		sendCommand("1257", params);
	}
}
