/*
 * Provides two argument-free requests on command 1068, both with uid 1068: doLoad sends cmd load
 * and takeTenHourProduction sends cmd receive. Each calls prepare on the screen first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1068 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1068");

	@CommandMethod("premiumTenHour.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1068");
		params.put("cmd", "load");
		sendCommand("1068", params);
	}

	/**
	 * Differs from doLoad only in its cmd value. Nothing in the request picks out a particular
	 * item.
	 */
	public static void takeTenHourProduction(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1068");
		params.put("cmd", "receive");
		sendCommand("1068", params);
	}
}
