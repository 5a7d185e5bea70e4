/*
 * Forwards a page load to CMD1088.doLoad, so the request goes to command "1088" and not to one of
 * its own.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1089 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1089");

	public static void doLoad(Screen screen, String page) {
		CMD1088.doLoad(screen, page);
	}
}
