/*
 * Alliance search screen that runs each search through CMD1144 and sets callbackID to 1143, the id
 * SCR1143 returns from getUid.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1144;
import org.pelrirel.android.utils.LogUtils;

public class SCR1144 extends SearchAlliancesScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1144");

	public SCR1144() {
		callbackID = 1143;
	}

	@Override
	public void performSearch(String allianceName) {
		CMD1144.doLoad(this, allianceName);
	}

	@Override
	protected String getUid() {
		return "1144";
	}
}
