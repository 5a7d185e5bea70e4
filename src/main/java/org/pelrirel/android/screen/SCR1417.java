/*
 * Searches through CMD1417 with the typed key, and sets callbackID to 1419 and callbackIdKey to
 * "user id" in the constructor for the SearchAlliancesScreen base.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1417;
import org.pelrirel.android.utils.LogUtils;

public class SCR1417 extends SearchAlliancesScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1417");

	public SCR1417() {
		callbackID = 1419;
		callbackIdKey = "user id";
	}

	@Override
	public void performSearch(String key) {
		CMD1417.doLoad(this, key);
	}

	@Override
	protected String getUid() {
		return "1417";
	}
}
