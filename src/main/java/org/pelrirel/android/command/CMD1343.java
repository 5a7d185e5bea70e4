/*
 * Requests a load for 1343: doLoad calls prepare with the originating screen, then sends uid 1343
 * and action load to target 1343.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * Command for tavern menu
 */
public class CMD1343 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1343");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1343");
		params.put("action", "load");
		sendCommand("1343", params);
	}
}
