/*
 * An alliance search that sends the typed text to CMD1386; its constructor sets callbackID to
 * 1387.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1386;
import org.pelrirel.android.utils.LogUtils;

public class SCR1386 extends SearchAlliancesScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1386");

	public SCR1386() {
		callbackID = 1387;
	}

	@Override
	public void performSearch(String searchText) {
		CMD1386.doLoad(this, searchText);
	}
	
	protected String getUid(){
		return "1386";
	}
}
