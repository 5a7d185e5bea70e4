package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1009 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1009");

	/**
	 * Used to send command request of type "register".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param username
	 *            - the username.
	 * @param password
	 *            - the password.
	 * @param email
	 *            - the email.
	 */
	public static void doRegister(final Screen screen, final String username, final String password, final String email) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1009");
		// The screen sees the action register. The uname and password keys match the CMD1004
		// login, with email added as a third arg.
		params.put("cmd", "register");
		params.putArg("uname", username);
		params.putArg("password", password);
		params.putArg("email", email);

		sendCommand("1009", params);
	}

}
