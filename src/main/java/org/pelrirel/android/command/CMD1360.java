/*
 * Sends gradual festival requests through the Festivals base, using 1360 as both uid and target.
 * doLoad sends cmd gradual, and both start methods pass false as the final flag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/** Gradual festivals */
public class CMD1360 extends Festivals {
	
	private static final String TAG = LogUtils.makeLogTag("CMD1360"); 
	
	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1360");
		params.put("cmd", "gradual");
		sendCommand("1360", params);
	}
	
	public static void startFestival(Screen origin, String currentRpUid) {
		startFestivalParent(origin, "1360", currentRpUid, false);
	}
	
	public static void startFestivalAll(Screen origin) {
		// Same target and false flag as startFestival, but with no province uid argument.
		startMassFestivalParent(origin, "1360", false);
	}
}
