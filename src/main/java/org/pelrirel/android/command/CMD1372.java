/*
 * Loads data for 1372: after prepare, doLoad sends cmd load to target 1302 while keeping uid 1372.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1372: FO: Houses Service
 */
public class CMD1372 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1372");

	/**
	 * The annotation ties doLoad to the JSON file name it carries.
	 */
	@CommandMethod("housesCurrentProvince.json")
	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1372");
		params.put("cmd", "load");
		sendCommand("1302", params);
	}
}
