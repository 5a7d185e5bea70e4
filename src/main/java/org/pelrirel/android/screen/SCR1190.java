/*
 * Player search whose results lead to screen 1191, the attack location step. Each search string is
 * passed directly to `CMD1190.doLoad`.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1190;

/**
 * UID: 1190
 */
public class SCR1190 extends SearchUsersScreen {

	public SCR1190() {
		callbackID = 1191;
	}

	@Override
	public void performSearch(String nameToSearch) {
		CMD1190.doLoad(this, nameToSearch);
	}

	@Override
	protected String getUid() {
		return "1190";
	}

}
