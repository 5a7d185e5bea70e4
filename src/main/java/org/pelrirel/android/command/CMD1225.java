/*
 * Binds the BarracksRecruit helpers to buildType "10" and command id "1225". Its load and recruit
 * methods differ from other barracks classes only in these two constants.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.BarracksRecruit;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1225 extends BarracksRecruit {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1225");

	public static void doLoad(final Screen screen) {
		doLoadParent(screen, "10", "1225");
	}

	/**
	 * who and howMuch go unchanged to recruitParent, between the fixed type and the fixed id.
	 */
	public static void recruit(final Screen screen, final String who, final String howMuch) {
		recruitParent(screen, "10", who, howMuch, "1225");
	}
}
