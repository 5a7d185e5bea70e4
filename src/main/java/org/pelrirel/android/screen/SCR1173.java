/*
 * Sends search text to CMD1173.doLoad; callbackID 1174 is SCR1174's uid.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1173;

public class SCR1173 extends SearchUsersScreen {
	
	@Override
	protected String getUid() {
		return "1173";
	}

	public SCR1173() {
		callbackID = 1174;
	}

	@Override
	public void performSearch(String txt) {
		CMD1173.doLoad(this, txt);
	}

}
