/*
 * Sends a single load request with uid 1058 and cmd load under command 1058, calling prepare on
 * the screen first. It adds no arguments beyond those two fields.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1058 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1058");

	@CommandMethod("premiumHome.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1058");
		params.put("cmd", "load");
		sendCommand("1058", params);
	}
}
