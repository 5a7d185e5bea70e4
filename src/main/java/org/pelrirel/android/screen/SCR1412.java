/*
 * Alliance search variant that queries through CMD1412 and returns the selected alliance to screen
 * 1413 under "alliance_id" and "alliance_name".
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1412;
import org.pelrirel.android.utils.LogUtils;

public class SCR1412 extends SearchAlliancesScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1412");

	public SCR1412() {
		callbackID = 1413;
		callbackIdKey = "alliance_id";
		callbackNameKey = "alliance_name";
	}

	@Override
	public void performSearch(String query) {
		CMD1412.doLoad(this, query);
	}

	@Override
	protected String getUid() {
		return "1412";
	}
}
