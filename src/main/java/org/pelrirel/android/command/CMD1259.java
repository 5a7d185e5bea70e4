/*
 * Sends a load request and a fortress repair request under uid 1259. Both methods call prepare on
 * the screen first and build a fresh CommandParams, and they differ in the cmd value.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1259 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1259");

	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1259");
		params.put("cmd", "load");
		sendCommand("1259", params);
	}

	/**
	 * The cmd value here uses the snake_case spelling repair_fortress.
	 */
	public static void repairFortress(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1259");
		params.put("cmd", "repair_fortress");
		sendCommand("1242", params);
	}
}
