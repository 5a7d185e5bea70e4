/*
 * Requests a load for 1399: doLoad calls prepare on the originating screen, then sends uid 1399
 * and action load to target 1399.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * Intelligence Agency Army Info
 */
public class CMD1399 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1399");

	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1399");
		params.put("action", "load");
		sendCommand("1399", params);
	}
}
