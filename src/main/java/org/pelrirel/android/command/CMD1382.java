/*
 * Loads and submits disband requests. Both go to target 1208 with uid 1382: doLoad sends cmd load,
 * and doDisband sends cmd send plus two form-data arguments. Each method calls prepare before
 * building its parameters.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

/**
 * FO: Barrack disband
 */
public class CMD1382 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1382");

	@CommandMethod("barracksDisband.json")
	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1382");
		params.put("cmd", "load");
		sendCommand("1208", params);
	}

	/**
	 * The annotations give example values: S2 for the unit vid and 10 for the count.
	 */
	public static void doDisband(Screen origin,
			@CommandParameter("S2") String vid,
			@CommandParameter("10") String countToDisband) {
		prepare(origin);

		CommandParams params = new CommandParams();
		params.put("uid", "1382");
		params.put("cmd", "send");
		params.putFormdataArg("vid", vid);
		// The count key is built from vid, so vid S2 with count 10 yields recruitS2=10 alongside
		// vid=S2.
		params.putFormdataArg("recruit" + vid, countToDisband);
		sendCommand("1208", params);
	}
}
