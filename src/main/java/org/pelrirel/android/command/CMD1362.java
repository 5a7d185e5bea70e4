/*
 * Sends festival requests through the Festivals base, all aimed at target 1281. doLoad sends cmd
 * gradual, and both start methods pass false as the final flag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * Imperial games - Gradual
 */
public class CMD1362 extends Festivals {
	private static final String TAG = LogUtils.makeLogTag("CMD1362");

	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1362");
		params.put("cmd", "gradual");
		// The uid 1362 travels with target 1281, so the two numbers differ.
		sendCommand("1281", params);
	}

	public static void startFestival(Screen origin, String currentRpUid) {
		startFestivalParent(origin, "1281", currentRpUid, false);
	}

	public static void startFestivalAll(Screen origin) {
		startMassFestivalParent(origin, "1281", false);
	}
}
