/*
 * Loads 1344 by calling prepare on the origin screen, then sending uid 1344 with action load to
 * the same target.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1344 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1344");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1344");
		params.put("action", "load");
		sendCommand("1344", params);
	}
}
