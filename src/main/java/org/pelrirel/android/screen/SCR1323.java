package org.pelrirel.android.screen;

import android.widget.Button;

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
		// called here, as it would add the tabs of 1184, so the select-all button is looked up
		// here too.
		addTab(R.string.scr1183_tab_current, 1322, false);
		addTab(R.string.scr1183_tab_empire, 0, true);
		selectAllBtn = (Button) mFooter.findViewById(R.id.scr1184_select_all_btn);
	}

	@Override
	protected String getUid() {
		return "1323";
	}

}
