/*
 * The current-province tab of army moving. It loads through CMD1322, reloads after each province
 * swipe, and passes the chosen unit types and counts on to screen 1466.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1322;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1322;

public class SCR1322 extends MoveArmyScreen {

	public SCR1322() {
		title = R.string.scr1322_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1322();
	}

	@Override
	protected void prepareScreen() {
		// Tabs are added before super.prepareScreen runs; the current tab (target 0) starts
		// selected, and the empire tab opens 1323.
		addTab(R.string.scr1183_tab_current, 0, true);
		addTab(R.string.scr1183_tab_empire, 1323, false);
		super.prepareScreen();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1322.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1322.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1322.doLoad(this);
	}

	@Override
	protected void navigateToNextScreen(String[] unitTypes, String[] unitCounts) {
		Bundle data = new Bundle();
		data.putStringArray("unittypes", unitTypes);
		data.putStringArray("unitcounts", unitCounts);
		App.navigate(Integer.valueOf(1466), data);
	}

	@Override
	protected String getUid() {
		return "1322";
	}
}
