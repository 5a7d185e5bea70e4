package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1035 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1035");

	/**
	 * Used to send command request of type "load".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 */
	@CommandMethod("mapsSharedBookmarks.json")
	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1035");
		// Unlike the commands that put an action key, here the cmd key itself sets the reported
		// action to "load".
		params.put("cmd", "load");

		sendCommand("1035", params);
	}

}
