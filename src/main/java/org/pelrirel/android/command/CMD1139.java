/*
 * Sends the load command for id 1139 for one page. The page value is added through putArg after
 * uid 1139 and cmd load, then sent under id 1139.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1139 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1139");

	@CommandMethod("allianceDiamongLog.json")
	public static void doLoad(Screen screen, String page) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1139");
		params.put("cmd", "load");
		params.putArg("page", page);
		sendCommand("1139", params);
	}
}
