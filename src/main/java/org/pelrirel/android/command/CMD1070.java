/*
 * Loads the protection state with uid 1070 and cmd load, and activates protection with cmd
 * activate. Both go out as command 1070 after prepare runs on the screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1070 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1070");

	@CommandMethod("premiumHolidayProtection.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1070");
		params.put("cmd", "load");
		sendCommand("1070", params);
	}

	/**
	 * Unlike doLoad, this request sets no uid field, so it carries only cmd activate.
	 */
	public static void activateProtection(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("cmd", "activate");
		sendCommand("1070", params);
	}
}
