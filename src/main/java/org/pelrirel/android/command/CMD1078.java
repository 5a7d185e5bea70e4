/*
 * Adds a load request for a given userId on top of SendMessage_1078_1084. It sends cmd load and
 * userId under command 1078 with no uid field.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.SendMessage_1078_1084;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1078 extends SendMessage_1078_1084 {

	private static final String TAG = LogUtils.makeLogTag("CMD1078");

	public static void load(Screen window, String userId) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("cmd", "load");
		params.putArg("userId", userId);
		sendCommand("1078", params);
	}
}
