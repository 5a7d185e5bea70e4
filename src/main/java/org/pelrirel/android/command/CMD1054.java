/*
 * Sends a single load request with uid 1054 and cmd load under command 1054, calling prepare on
 * the screen first. It adds no arguments beyond those two fields.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1054 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1054");

	@CommandMethod("newsCurrent.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1054");
		params.put("cmd", "load");
		sendCommand("1054", params);
	}
}
