/*
 * Requests a load for 1352: doLoad calls prepare on the originating screen, then sends uid 1352
 * and action load to target 1352.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Fleet - Shipyards
 */
public class CMD1352 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1352");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1352");
		params.put("action", "load");
		sendCommand("1352", params);
	}
}
