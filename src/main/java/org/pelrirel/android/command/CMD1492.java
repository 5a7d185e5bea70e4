/*
 * Calls prepare with the screen, then sends params uid=1492 and action=load under command id 1492.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1492 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1492");

	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1492");
		params.put("action", "load");
		sendCommand("1492", params);
	}
}
