/*
 * Requests a load for 1340: doLoad runs prepare on the calling screen first, then sends uid 1340
 * and action load to target 1340.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * Command to build military units
 */
public class CMD1340 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1340");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1340");
		params.put("action", "load");
		sendCommand("1340", params);
	}
}
