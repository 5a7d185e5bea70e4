/*
 * Sends commands for id 1148: load with no arguments, and receive, which names a war and an income
 * type through putArg. Both methods call prepare first and send under id 1148.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1148 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1148");

	@CommandMethod("allianceWarsIncome - 1148 .json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1148");
		params.put("cmd", "load");
		sendCommand("1148", params);
	}

	/**
	 * warId and incomeType are passed on as given; nothing here checks which income types exist.
	 */
	public static void doReceive(Screen screen, String warId, String incomeType) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1148");
		params.put("cmd", "receive");
		params.putArg("warId", warId);
		params.putArg("incomeType", incomeType);
		sendCommand("1148", params);
	}
}
