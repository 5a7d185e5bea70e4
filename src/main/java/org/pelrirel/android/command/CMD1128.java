/*
 * Sends the load command for id 1128 for one member and one page. It adds userId and page with
 * putArg after uid 1128 and cmd load, then sends under id 1128.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1128 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1128");

	@CommandMethod("allianceMemberOptionsBattles.json")
	public static void doLoad(Screen screen, String userId, String page) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1128");
		params.put("cmd", "load");
		params.putArg("userId", userId);
		params.putArg("page", page);
		sendCommand("1128", params);
	}
}
