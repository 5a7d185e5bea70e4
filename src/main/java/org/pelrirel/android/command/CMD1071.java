/*
 * Loads the transfer screen and sends an amount to a recipient, both under command 1071 with uid
 * 1071. Each method calls prepare on the screen first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1071 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1071");

	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1071");
		params.put("cmd", "load");
		sendCommand("1071", params);
	}

	/**
	 * Both toId and amount are forwarded unchanged as strings through putArg, with no parsing
	 * here.
	 */
	public static void doSend(Screen window, String toId, String amount) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1071");
		params.put("cmd", "send");
		params.putArg("toId", toId);
		params.putArg("amount", amount);
		sendCommand("1071", params);
	}
}
