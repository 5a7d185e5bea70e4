package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Weather Control List item when you are near sea */
public class CMD1368 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1368");

	/**
	 * Sends a load request with uid and command id both 1368, using the action key.
	 */
	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1368");
		params.put("action", "load");
		sendCommand("1368", params);
	}
}
