/*
 * Sends commands for id 1136: load with no arguments, and donate carrying five amounts. doDonate
 * gives each resource a short key (wood to amountW, iron to amountI, stone to amountS, gold to
 * amountG, diamonds to amountD) and adds all five through putArg after prepare.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1136 extends BaseCmdHelper {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1136");

	@CommandMethod("allianceDonate.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1136");
		params.put("cmd", "load");
		sendCommand("1136", params);
	}

	/**
	 * The five amounts are strings passed on unchanged; nothing here checks or converts them.
	 */
	public static void doDonate(Screen screen, String wood, String iron, String stone, String gold, String diamonds) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1136");
		params.put("cmd", "donate");
		params.putArg("amountW", wood);
		params.putArg("amountI", iron);
		params.putArg("amountS", stone);
		params.putArg("amountG", gold);
		params.putArg("amountD", diamonds);
		sendCommand("1136", params);
	}
}
