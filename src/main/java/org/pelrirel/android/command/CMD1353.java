/*
 * Requests a load for 1353: doLoad calls prepare on the originating screen, then sends uid 1353
 * and action load to target 1353.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Siege weapons (use)
 */
public class CMD1353 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1353");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1353");
		params.put("action", "load");
		sendCommand("1353", params);
	}
}
