/*
 * Loads the current capital choice and changes it, both through command "1106" with uid "1106" and
 * after prepare(screen).
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1106 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1106");

	@CommandMethod("throneHallChangeCapital.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1106");
		params.put("cmd", "load");
		sendCommand("1106", params);
	}

	public static void changeCapital(Screen screen, String capitalNumber) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1106");
		params.put("cmd", "change");
		// Unlike the putArg calls in the other commands, the capital number is added with
		// putFormdataArg under the key capital_number.
		params.putFormdataArg("capital_number", capitalNumber);
		sendCommand("1106", params);
	}
}
