/*
 * Sends castle requests under command id 1507: load, repair and destroy each pass their verb to
 * one private helper, which calls prepare, puts the verb as cmd and the castle id as castle_id,
 * then sends.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1507 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1507");

	@CommandMethod("rpGreatTemple-1507.json")
	public static void doLoad(Screen screen, String castleId) {
		doAction(screen, "load", castleId);
	}

	public static void repair(Screen screen, String castleId) {
		doAction(screen, "repair", castleId);
	}

	public static void destroy(Screen screen, String castleId) {
		doAction(screen, "destroy", castleId);
	}

	private static void doAction(Screen screen, final String action,
			String castleId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		// No uid is sent, not even for load.
		params.put("cmd", action);
		params.putArg("castle_id", castleId);
		sendCommand("1507", params);
	}
}
