/*
 * A user search that passes the typed text to CMD1329; the constructor sets callbackID to 0.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1329;
import org.pelrirel.android.utils.LogUtils;

public class SCR1329 extends SearchUsersScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1329");

	public SCR1329() {
		callbackID = 0;
	}

	@Override
	public void performSearch(String searchText) {
		CMD1329.doLoad(this, searchText);
	}

	@Override
	protected String getUid() {
		return "1329";
	}

}
