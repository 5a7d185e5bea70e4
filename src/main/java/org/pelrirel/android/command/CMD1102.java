/*
 * Loads one page of a list through command "1102", after prepare(screen), with uid "1102" and cmd
 * "load".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1102 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1102");

	/**
	 * @param screen
	 * @param page
	 *            : current application page
	 */
	@CommandMethod("throneHallBattles.json")
	public static void doLoad(Screen screen, String page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1102");
		params.put("cmd", "load");
		// The page string goes out unchanged. Unlike CMD1090, a null page gets no default here.
		params.putArg("page", page);
		sendCommand("1102", params);
	}
}
