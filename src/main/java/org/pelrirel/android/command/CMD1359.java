/*
 * Sends festival requests through the shared Festivals base, all aimed at target 1278. doLoad asks
 * for the immediate listing, and both start methods pass true as the final flag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/** Immediate festivals */
public class CMD1359 extends Festivals {

	private static final String TAG = LogUtils.makeLogTag("CMD1359");

	public static void doLoad(Screen origin) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1359");
		params.put("cmd", "immediate");
		// The uid stays 1359 while the request goes to 1278, so the two numbers differ.
		sendCommand("1278", params);
	}

	public static void startFestival(Screen origin, String currentRpUid) {
		startFestivalParent(origin, "1278", currentRpUid, true);
	}

	public static void startFestivalAll(Screen origin) {
		startMassFestivalParent(origin, "1278", true);

	}

}
