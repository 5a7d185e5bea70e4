/*
 * Requests a load for 1396: doLoad calls prepare on the originating screen, then sends uid 1396
 * and action load to target 1396.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1396: FO: Marketplace
 */
public class CMD1396 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1396");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1396");
		params.put("action", "load");
		sendCommand("1396", params);
	}
}
