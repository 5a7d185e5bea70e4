/*
 * Loads 1383: prepare runs on the origin screen before uid 1383 and action load are sent to target
 * 1383.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Production
 */
public class CMD1383 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1383");

	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1383");
		params.put("action", "load");
		sendCommand("1383", params);
	}
}
