/*
 * Loads the military profile of the player given by userId, sending uid 1056 and cmd load under
 * command 1056 after prepare runs on the screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1056 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1056");

	@CommandMethod("playerProfileMilitary.json")
	public static void doLoad(Screen screen,
			@CommandParameter("35279310") String userId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1056");
		params.put("cmd", "load");
		// userId is added with plain put, the same call used for uid and cmd, rather than with
		// putArg.
		params.put("userId", userId);
		sendCommand("1056", params);
	}
}
