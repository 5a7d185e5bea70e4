/*
 * Requests a load for 1348: doLoad calls prepare on the calling screen, then sends uid 1348 with
 * action load to target 1348.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1348: FO: Knights Castle
 */
public class CMD1348 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1348");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1348");
		params.put("action", "load");
		sendCommand("1348", params);
	}
}
