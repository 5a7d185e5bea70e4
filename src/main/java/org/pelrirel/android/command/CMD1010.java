package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1010 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1010");

	/**
	 * Used to send command request of type "chooseRace".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param race
	 *            - The race of the user.
	 */
	public static void chooseRace(final Screen screen, final String race) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1010");
		// The screen sees the action chooseRace. The race value is sent under the userRace arg
		// key, not race.
		params.put("cmd", "chooseRace");
		params.putArg("userRace", race);

		sendCommand("1010", params);
	}

}
