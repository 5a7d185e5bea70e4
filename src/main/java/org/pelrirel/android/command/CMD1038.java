/*
 * Requests a load for this screen. prepare runs first, then a parameter set with uid 1038 and
 * action load is sent as command 1038.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1038 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1038");

	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1038");
		params.put("action", "load");
		sendCommand("1038", params);
	}

}
