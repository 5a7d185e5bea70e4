/*
 * Fixes buildType "9" and command id "1238", then hands load and upgrade to the BarracksUpgrade
 * parent helpers.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.BarracksUpgrade;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1238 extends BarracksUpgrade {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1238");

	public static void doLoad(final Screen screen) {
		doLoadParent(screen, "9", "1238");
	}

	/**
	 * The from, to and howMuch values are passed to doUpgradeParent together with the fixed type
	 * and id.
	 */
	public static void doUpgrade(final Screen screen, final String from,
			String to, final String howMuch) {
		doUpgradeParent(screen, "9", to, from, howMuch, "1238");
	}
}
