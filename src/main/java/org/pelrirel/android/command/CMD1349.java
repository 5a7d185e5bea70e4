/*
 * Loads 1349: prepare runs on the origin screen before uid 1349 and action load are sent to target
 * 1349.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Fleet
 */
public class CMD1349 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1349");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1349");
		params.put("action", "load");
		sendCommand("1349", params);
	}
}
