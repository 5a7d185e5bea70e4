/*
 * Sends the load command for id 1125 with no extra arguments: prepare runs first, then params with
 * uid 1125 and cmd load go to sendCommand.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1125 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1125");

	@CommandMethod("allianceMembers.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1125");
		params.put("cmd", "load");
		sendCommand("1125", params);
	}
}
