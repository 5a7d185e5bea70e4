/*
 * Searches players by name through command "1112". After prepare(screen), it sends uid "1112", cmd
 * "load" and the search text under the key searchName.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1112 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1112");
	@CommandMethod("rankingsSearchPlayer.json")
	public static void doLoad(Screen screen, String search) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1112");
		params.put("cmd", "load");
		params.putArg("searchName", search);
		sendCommand("1112", params);
	}
}
