/*
 * Sends festival requests through the Festivals base, all aimed at target 1280. doLoad sends cmd
 * immediate, and both start methods pass true as the final flag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * Imperial games-Immediate
 */
public class CMD1361 extends Festivals {
	private static final String TAG = LogUtils.makeLogTag("CMD1361");

	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1361");
		params.put("cmd", "immediate");
		// The uid 1361 travels with target 1280, so the two numbers differ.
		sendCommand("1280", params);
	}

	public static void startFestival(Screen origin, String currentRpUid) {
		startFestivalParent(origin, "1280", currentRpUid, true);
	}

	public static void startFestivalAll(Screen origin) {
		startMassFestivalParent(origin, "1280", true);
	}
}
