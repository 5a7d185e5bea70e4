package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1084 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1084");

	/**
	 * @param screen
	 * @param userId
	 *            a player ID
	 * @param userName
	 *            player's name
	 * @param page
	 *            current application page
	 * @param message
	 *            the message written by the user
	 */
	public static void sendMessage(Screen screen, String userId,
			String userName, int page, String message) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "send");
		params.putArg("userId", userId);
		params.putArg("userName", userName);
		params.putArg("page", String.valueOf(page));
		params.putArg("message", message);
		// Sent under command 1082, the same command CMD1082 uses for sending a message.
		sendCommand("1082", params);
	}

	public static void doLoad(Screen screen, String userId, String userName,
			String page) {
		// Delegates to CMD1082, so the load request carries uid 1082.
		CMD1082.doLoad(screen, userId, userName, page);
	}

}
