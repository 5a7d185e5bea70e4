package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1003 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1003");

	/**
	 * Used to send command request of type "load".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param realmID
	 *            - the id of the Realm.
	 */
	public static void doLoad(final Screen screen, final String realmID) {
		prepare(screen);
		CommandParams params = new CommandParams();
		// The cmd key makes sendCommand report "load". Unlike doStopVacation, no uid parameter is
		// put here, so the uid reaches the request only through sendCommand.
		params.put("cmd", "load");
		params.putArg("realm", realmID);

		sendCommand("1003", params);
	}

	/**
	 * Used to send command request of type "stopVacation".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param realmID
	 *            - the id of the Realm.
	 */
	public static void doStopVacation(final Screen screen, final String realmID) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1003");
		// The screen is told the action was stopVacation. The realm id goes in as an arg, as in
		// doLoad.
		params.put("cmd", "stopVacation");
		params.putArg("realm", realmID);

		sendCommand("1003", params);
	}

}
