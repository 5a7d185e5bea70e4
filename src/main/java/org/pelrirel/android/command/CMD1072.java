/*
 * Loads the receiving screen and requests an amount from a given sender, both under command 1072
 * with uid 1072. Each method calls prepare on the screen first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1072 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1072");

	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1072");
		params.put("cmd", "load");
		sendCommand("1072", params);
	}

	/**
	 * Both fromId and amount are forwarded unchanged as strings through putArg, and cmd is set to
	 * get.
	 */
	public static void doGetDiamonds(Screen window, String fromId, String amount) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1072");
		params.put("cmd", "get");
		params.putArg("fromId", fromId);
		params.putArg("amount", amount);
		sendCommand("1072", params);
	}
}
