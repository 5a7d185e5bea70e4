/*
 * Starts festivals under a command named by the caller. startFestivalParent targets one province
 * number, and startMassFestivalParent targets every province. Each picks an immediate or a gradual
 * cmd from the instantly flag. The uid argument is used as the command name given to sendCommand.
 */
package org.pelrirel.android.command.common;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;

public class Festivals extends BaseCmdHelper {

	public static void startFestivalParent(Screen screen, String uid, String id,
			boolean instantly) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		// Defaults to the gradual variant and switches only when instantly is true.
		String params = "gradualStart";
		if (instantly) {
			params = "immediateStart";
		}
		commandParams.put("cmd", params);
		commandParams.putArg("provinceNumber", id);
		sendCommand(uid, commandParams);
	}

	public static void startMassFestivalParent(Screen screen, String uid, boolean instantly) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		String params = "gradualStartEverywhere";
		if (instantly) {
			params = "immediateStartEverywhere";
		}
		commandParams.put("cmd", params);
		sendCommand(uid, commandParams);
	}
}
