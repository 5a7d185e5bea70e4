/*
 * Provides two requests on command 1053 that share uid 1053 and differ only in cmd: load and
 * markAsRead. Neither sends any argument beyond those two fields.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1053 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1053");

	/**
	 * Carries the same annotation file name as CMD1054.doLoad, although the two send different
	 * command numbers.
	 */
	@CommandMethod("newsCurrent.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1053");
		params.put("cmd", "load");
		sendCommand("1053", params);
	}

	public static void doMarkAsRead(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1053");
		params.put("cmd", "markAsRead");
		sendCommand("1053", params);
	}
}
