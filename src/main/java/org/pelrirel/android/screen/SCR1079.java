package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1079;
import org.pelrirel.android.utils.LogUtils;

public class SCR1079 extends SearchUsersScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1079");

	public SCR1079() {
		// callbackID is set to 1078, the uid of the message compose screen.
		callbackID = 1078;
	}

	@Override
	public void performSearch(String query) {
		CMD1079.doLoad(this, query);
	}

	@Override
	protected String getUid() {
		return "1079";
	}
}
