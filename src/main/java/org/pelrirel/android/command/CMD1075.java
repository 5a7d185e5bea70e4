/*
 * Sends a single load request with uid 1075 and cmd load under command 1075. prepare runs on the
 * screen first, and no other arguments are added.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1075 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1075");

	@CommandMethod("politicsInfluenceRange.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1075");
		params.put("cmd", "load");
		sendCommand("1075", params);
	}
}
