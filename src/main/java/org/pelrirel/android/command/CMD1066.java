/*
 * Loads the casket list with uid 1066 and cmd load, and claims one casket by its id. Both requests
 * go out as command 1066 after prepare runs on the screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1066 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1066");

	@CommandMethod("premiumResCaskets.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1066");
		params.put("cmd", "load");
		sendCommand("1066", params);
	}

	/**
	 * Sends cmd receive with the chestId argument and, unlike doLoad, no uid field.
	 */
	public static void takeCasket(Screen window, String chestId) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("cmd", "receive");
		params.putArg("chestId", chestId);
		sendCommand("1066", params);
	}
}
