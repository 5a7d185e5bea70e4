package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1323 extends SCR1184 {

	private static final String TAG = LogUtils.makeLogTag("SCR1323");

	public SCR1323() {
		title = R.string.scr1323_title;
	}

	@Override
	protected void prepareScreen() {
		// Mirrors the tabs of 1322 with the empire tab selected. super.prepareScreen() is not
		// called here.
		addTab(R.string.scr1183_tab_current, 1322, false);
		addTab(R.string.scr1183_tab_empire, 0, true);
	}

	@Override
	protected String getUid() {
		return "1323";
	}

}
