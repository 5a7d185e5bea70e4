/*
 * Builds load and send requests for command 1237, both tagged with buildType 9. Each method runs
 * prepare on the screen before filling and sending its own CommandParams.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1237 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1237");

	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1237");
		params.put("cmd", "load");
		params.putArg("buildType", "9");
		sendCommand("1237", params);
	}

	/**
	 * Sends cmd send with the unit id under vid and an amount.
	 */
	public static void doDisband(final Screen screen, final String who,
			final String howMuch) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1237");
		params.put("cmd", "send");
		params.putArg("buildType", "9");

		params.putFormdataArg("vid", who);
		// The amount's key is recruit joined with the unit id: who "2" gives recruit2 next to vid
		// 2.
		params.putFormdataArg("recruit" + who, howMuch);
		sendCommand("1237", params);
	}

}
