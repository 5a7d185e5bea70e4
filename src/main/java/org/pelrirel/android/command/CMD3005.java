/*
 * Sends one bank load request with uid 3005 and action load, after prepare(screen) has run; it
 * adds no other parameters.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD3005 extends BaseCmdHelper {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD3005");

	@CommandMethod("")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "3005");
		params.put("action", "load");
		sendCommand("bank", params);
	}
}
