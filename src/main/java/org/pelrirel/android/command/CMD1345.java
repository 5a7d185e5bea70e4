/*
 * Loads 1345: prepare runs on the origin screen before uid 1345 and action load are sent to target
 * 1345.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Barracks
 */
public class CMD1345 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1345");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1345");
		params.put("action", "load");
		sendCommand("1345", params);
	}
}
