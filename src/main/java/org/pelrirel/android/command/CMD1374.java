/*
 * Sends a load request after calling prepare on the origin screen, using cmd load and target 1304.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1374: FO: Farm Service
 */
public class CMD1374 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1374");

	@CommandMethod("farmsCurrentProvince.json")
	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		// Both uid and target are 1304 here rather than the class's own number.
		params.put("uid", "1304");
		params.put("cmd", "load");
		sendCommand("1304", params);
	}
}
