/*
 * Sends report, ignore and delete actions on a set of message ids through command "1082", the
 * command the private conversation requests also go to, but with no page argument. Each public
 * method names its action and hands off to doMessageAction, which calls prepare(screen) and then
 * builds cmd, userId, userName and idList before sending.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1083 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1083");

	public static void report(Screen screen, String userId, String userName,
			String[] idList) {
		doMessageAction(screen, "report", userId, userName, idList);
	}

	public static void ignore(Screen screen, String userId, String userName,
			String id) {
		// Wraps the single id in a one-element array, so ignore can use the same array-based path
		// as report and delete.
		String[] idList = new String[] { id };
		doMessageAction(screen, "ignore", userId, userName, idList);
	}

	public static void delete(Screen screen, String userId, String userName,
			String[] idList) {
		doMessageAction(screen, "delete", userId, userName, idList);
	}

	private static void doMessageAction(Screen screen, String cmdName,
			String userId, String userName, String[] idList) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", cmdName);
		params.putArg("userId", userId);
		params.putArg("userName", userName);
		params.putArrayArg("idList", idList);
		sendCommand("1082", params);
	}

}
