package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1029 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1029");

	/**
	 * Used to send command request of type "load".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 */
	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1029");
		// The action key is sent as is, but with no cmd key sendCommand reports this request under
		// its "load" default.
		params.put("action", "load");

		sendCommand("1029", params);
	}

}
