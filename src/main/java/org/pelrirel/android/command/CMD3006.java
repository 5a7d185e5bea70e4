/*
 * Sends one load request with uid 3006 and action load under the scr3006 command, calling
 * prepare(screen) first; CMD3005 sends its request to bank instead.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD3006 extends BaseCmdHelper {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD3006");

	@CommandMethod("")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "3006");
		params.put("action", "load");
		sendCommand("scr3006", params);
	}

}
