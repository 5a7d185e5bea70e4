/*
 * Sends commands for id 1137: load, draw and donate. draw passes one amount; donate passes an
 * amount plus an is_anonymous flag, both through putArg. Each method calls prepare, fills in uid
 * and cmd, then calls sendCommand with 1137.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1137 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1137");

	@CommandMethod("allianceDiamondTreasury.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1137");
		params.put("cmd", "load");
		sendCommand("1137", params);
	}

	public static void doDraw(Screen screen, String amount) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1137");
		params.put("cmd", "draw");
		params.putArg("amount", amount);
		sendCommand("1137", params);
	}
	
	/**
	 * isAnonymous is a String rather than a boolean, so whatever text the caller gives is sent
	 * as-is under is_anonymous.
	 */
	public static void doDonate(Screen screen, String amount, String isAnonymous) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1137");
		params.put("cmd", "donate");
		params.putArg("amount", amount);
		params.putArg("is_anonymous", isAnonymous);
		sendCommand("1137", params);
	}
}
