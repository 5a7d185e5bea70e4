/*
 * Provides two argument-free requests on command 1069, both with uid 1069: doLoad sends cmd load
 * and startVacationMode sends cmd activate. Each calls prepare on the screen first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1069 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1069");

	@CommandMethod("premiumVacationMode.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1069");
		params.put("cmd", "load");
		sendCommand("1069", params);
	}

	/**
	 * Differs from doLoad only in its cmd value; no duration or other option is passed.
	 */
	public static void startVacationMode(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1069");
		params.put("cmd", "activate");
		sendCommand("1069", params);
	}
}
