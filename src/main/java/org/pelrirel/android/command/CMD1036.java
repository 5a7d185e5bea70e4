/*
 * Sends share and delete requests for one bookmark id. Each method calls prepare on the screen
 * first, then builds parameters with a fixed uid and a cmd, and dispatches them under command
 * 1034.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;

public class CMD1036 extends BaseCmdHelper {

	public static void shareBookmark(Screen window, String id) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1036");
		params.put("cmd", "share");
		// The id goes through putArg, while uid and cmd are set with plain put.
		params.putArg("id", id);
		sendCommand("1034", params);
	}

	public static void deleteBookmark(Screen window, String id) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1036");
		params.put("cmd", "delete");
		params.putArg("id", id);
		sendCommand("1034", params);
	}

}
