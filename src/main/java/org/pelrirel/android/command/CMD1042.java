/*
 * Sends a single load request for the screen. After prepare, it sets uid 1042 and action load and
 * dispatches them as command 1042.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1042 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1042");

	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1042");
		params.put("action", "load");
		sendCommand("1042", params);
	}
}
