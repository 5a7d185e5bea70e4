/*
 * Requests the castle data. After prepare, it sets uid 1044 and cmd castles, rather than an action
 * field, and sends them as command 1044.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1044 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1044");

	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1044");
		params.put("cmd", "castles");
		sendCommand("1044", params);
	}
}
