/*
 * Loads 1356: prepare runs on the origin screen before uid 1356 and action load are sent to target
 * 1356.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Sawmills
 */
public class CMD1356 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1356");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1356");
		params.put("action", "load");
		sendCommand("1356", params);
	}
}
