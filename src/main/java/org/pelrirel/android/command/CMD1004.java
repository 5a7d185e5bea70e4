package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1004 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1004");

	/**
	 * Used to send command request of type "login".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param username
	 *            - the username of the user
	 * @param password
	 *            - the password of the user
	 */
	public static void doLogin(final Screen screen, final String username, final String password) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1004");
		// "login" becomes the action reported to the screen. The credentials go in as args under
		// uname and password, the same keys CMD1009 uses.
		params.put("cmd", "login");
		params.putArg("uname", username);
		params.putArg("password", password);

		sendCommand("1004", params);
	}

}
