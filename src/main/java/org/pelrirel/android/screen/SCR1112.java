/*
 * Player search screen that sends the typed text to CMD1112; callbackID is set to 1109, the id the
 * player ranking screen reports.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1112;
import org.pelrirel.android.utils.LogUtils;

public class SCR1112 extends SearchUsersScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1112");

	public SCR1112() {
		callbackID = 1109;
	}

	@Override
	public void performSearch(String str) {
		CMD1112.doLoad(this, str);
	}

	@Override
	protected String getUid() {
		return "1112";
	}
}
