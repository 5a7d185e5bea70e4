/*
 * Fixes build type 8 and command id 1203, and passes them with the load and recruit arguments to
 * the inherited BarracksRecruit methods.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.BarracksRecruit;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1203 extends BarracksRecruit {

	private static final String TAG = LogUtils.makeLogTag("CMD1203");

	public static void doLoad(Screen sender) {
		doLoadParent(sender, "8", "1203");
	}

	public static void recruit(Screen sender, String type, String amount) {
		recruitParent(sender, "8", type, amount, "1203");
	}
}
