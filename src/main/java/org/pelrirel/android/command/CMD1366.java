/*
 * Loads 1366 by calling prepare on the origin screen, then sending uid 1366 with action load to
 * the same target.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1366 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1366");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1366");
		params.put("action", "load");
		sendCommand("1366", params);
	}
}
