/*
 * Sends the load command for id 1130 for one member: after prepare, params hold uid 1130, cmd load
 * and the given userId as a putArg argument.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1130 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1130");

	@CommandMethod("allianceMemberOptionsArmies.json")
	public static void doLoad(Screen screen, String userId) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1130");
		params.put("cmd", "load");
		params.putArg("userId", userId);
		sendCommand("1130", params);
	}
}
