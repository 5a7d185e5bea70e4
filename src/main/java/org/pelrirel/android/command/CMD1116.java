/*
 * Searches alliances by name through command "1116". After prepare(screen), it sends uid "1116"
 * and cmd "load".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1116 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1116");

	/**
	 * 
	 * @param screen
	 * @param searchName
	 *            An alliance name
	 */
	@CommandMethod("rankingsSearchAlliance.json")
	public static void doLoad(Screen screen, String searchName) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1116");
		params.put("cmd", "load");
		// Uses the same key searchName as CMD1112, so the two requests differ only in their
		// command number and uid.
		params.putArg("searchName", searchName);
		sendCommand("1116", params);
	}

}
