/*
 * Alliance search screen that sends the typed text to CMD1116, with callbackID 1113 directing the
 * result back to the alliance ranking.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1116;
import org.pelrirel.android.utils.LogUtils;

public class SCR1116 extends SearchAlliancesScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1116");

	public SCR1116() {
		callbackID = 1113;
	}

	@Override
	public void performSearch(String searchString) {
		CMD1116.doLoad(this, searchString);
	}

	@Override
	protected String getUid() {
		return "1116";
	}

}
