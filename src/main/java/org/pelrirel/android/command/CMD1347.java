/*
 * Requests a load for 1347: doLoad calls prepare on the calling screen, then sends uid 1347 with
 * action load to target 1347.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1347: FO: Artillery
 */
public class CMD1347 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1347");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1347");
		params.put("action", "load");
		sendCommand("1347", params);
	}
}
