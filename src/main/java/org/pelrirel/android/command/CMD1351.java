/*
 * Requests a load for 1351: doLoad calls prepare on the originating screen, then sends uid 1351
 * and action load to target 1351.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1351: FO Navy: Harbors
 */
public class CMD1351 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1351");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1351");
		params.put("action", "load");
		sendCommand("1351", params);
	}
}
