/*
 * Sends commands for id 1141: load, setAllianceQuota and setPlayerQuota. Both setters send the
 * quota as form data under inpBox, and setPlayerQuota also names the player through a userId
 * putArg. The same inpBox key therefore carries both the alliance-wide quota and the per-player
 * quota, and only cmd tells them apart.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1141 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1141");

	@CommandMethod("allianceDiamondTreasurySetQuota.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1141");
		params.put("cmd", "load");
		sendCommand("1141", params);
	}

	public static void setAllianceQuota(Screen screen, String quota) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1141");
		params.put("cmd", "setAllianceQuota");
		params.putFormdataArg("inpBox", quota);
		sendCommand("1141", params);
	}
	
	public static void setPlayerQuota(Screen screen, String userId, String quota) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1141");
		params.put("cmd", "setPlayerQuota");
		params.putArg("userId", userId);
		params.putFormdataArg("inpBox", quota);
		sendCommand("1141", params);
	}
}
