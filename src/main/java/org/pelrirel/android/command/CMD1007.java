package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1007 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1007");

	/**
	 * Used to send command request of type "load".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param username
	 *            - the username.
	 */
	public static void doLoad(final Screen screen, final String username) {
		prepare(screen);
		CommandParams params = new CommandParams();
		// No uid parameter is put here. The name goes under the username arg key, not the uname
		// key that CMD1004 and CMD1009 use.
		params.put("cmd", "load");
		params.putArg("username", username);

		sendCommand("1007", params);
	}

}
