/*
 * Loads 1378: prepare runs on the origin screen before uid 1378 and action load are sent to target
 * 1378.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1378: FO: Watt
 */
public class CMD1378 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1378");

	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1378");
		params.put("action", "load");
		sendCommand("1378", params);
	}
}
