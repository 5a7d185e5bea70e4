/*
 * Sends the load command for id 1127 for one member: after prepare, params hold uid 1127, cmd load
 * and the given userId as a putArg argument.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1127 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1127");

	@CommandMethod("allianceMemberOptionsEconomy.json")
	public static void doLoad(Screen screen, String userId) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1127");
		params.put("cmd", "load");
		params.putArg("userId", userId);
		sendCommand("1127", params);
	}
}
