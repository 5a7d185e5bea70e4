/*
 * Alliance search variant that sends the query through CMD1391 and is set up to hand the chosen
 * result back to screen 1393 under the key "user id".
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1391;
import org.pelrirel.android.utils.LogUtils;

public class SCR1391 extends SearchAlliancesScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1391");

	public SCR1391() {
		callbackID = 1393;
		callbackIdKey = "user id";
	}

	@Override
	public void performSearch(String query) {
		CMD1391.doLoad(this, query);
	}

	@Override
	protected String getUid() {
		return "1391";
	}
}
