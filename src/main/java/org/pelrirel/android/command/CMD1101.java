/*
 * Sends a load for command "1101" that takes no arguments. It calls prepare(screen), then sends
 * uid "1101" and cmd "load".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1101 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1101");
	/**
	 * The annotation names throneHallArmy.json for this method.
	 */
	@CommandMethod("throneHallArmy.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1101");
		params.put("cmd", "load");
		sendCommand("1101", params);
	}
}
