/*
 * Loads 1385: prepare runs on the origin screen before uid 1385 and action load are sent to target
 * 1385.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Lumber
 */
public class CMD1385 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1385");

	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1385");
		params.put("action", "load");
		sendCommand("1385", params);
	}
}
