/*
 * Loads 1379: doLoad calls prepare, then sends uid 1379 with cmd load, not action, to target 1379.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * CMD 1379: FO: rpHome
 */
public class CMD1379 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1379");

	/**
	 * The annotation pairs doLoad with the JSON file name it carries.
	 */
	@CommandMethod("rpHome - 1379.json")
	public static void doLoad(Screen origin) {
		prepare(origin);
		CommandParams params = new CommandParams();
		params.put("uid", "1379");
		params.put("cmd", "load");
		sendCommand("1379", params);
	}
}
