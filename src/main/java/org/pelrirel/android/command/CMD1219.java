/*
 * Builds two requests for command 1219, load and send, and tags both with buildType 7. Each method
 * calls prepare with the screen, fills a new CommandParams with uid and cmd, then passes the
 * params to sendCommand.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1219 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1219");

	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1219");
		params.put("cmd", "load");
		params.putArg("buildType", "7");
		sendCommand("1219", params);
	}

	/**
	 * Sends cmd send with the chosen unit id and an amount.
	 */
	public static void doDisband(final Screen screen, final String who,
			final String howMuch) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1219");
		params.put("cmd", "send");
		params.putArg("buildType", "7");

		params.putFormdataArg("vid", who);
		// The count's key is built from the unit id: who "3" gives the key recruit3, sent next to
		// vid 3.
		params.putFormdataArg("recruit" + who, howMuch);
		sendCommand("1219", params);
	}

}
