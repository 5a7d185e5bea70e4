/*
 * Loads a list through command "1104" and sends a capitulate action through the same command. The
 * load sets uid "1104". capitulate sets only cmd, plus the chosen id.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1104 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1104");
	@CommandMethod("throneHallCapitulation.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1104");
		params.put("cmd", "load");
		sendCommand("1104", params);
	}

	public static void capitulate(Screen screen, String id) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "capitulate");
		// The id parameter is sent under the key userId.
		params.putArg("userId", id);
		sendCommand("1104", params);
	}
}
