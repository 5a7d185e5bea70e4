/*
 * Player search screen: performSearch hands the typed name to CMD1196.doLoad, and the constructor
 * sets the inherited callback fields to screen 1198 and the "user id" argument key.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1196;
import org.pelrirel.android.utils.LogUtils;

public class SCR1196 extends SearchUsersScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1196");

	public SCR1196() {
		callbackID = 1198;
		callbackIdKey = "user id";
	}

	@Override
	public void performSearch(String name) {
		CMD1196.doLoad(this, name);
	}

	@Override
	protected String getUid() {
		return "1196";
	}
}
