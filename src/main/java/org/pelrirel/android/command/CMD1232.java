/*
 * Binds the BarracksRecruit helpers to buildType "9" and command id "1232". Its load and recruit
 * methods pass these two constants to the parent methods.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.BarracksRecruit;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1232 extends BarracksRecruit {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1232");

	public static void doLoad(final Screen screen) {
		doLoadParent(screen, "9", "1232");
	}

	/**
	 * who and howMuch go straight to recruitParent, between the fixed type and the fixed id.
	 */
	public static void recruit(final Screen screen, final String who, final String howMuch) {
		recruitParent(screen, "9", who, howMuch, "1232");
	}
}
