/*
 * A move-army screen that uses MDL1381 as its model and CMD1381 for loading; the province arrows
 * swipe and then reload. Once units are chosen, navigateToNextScreen passes them on to screen
 * 1466.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1381;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1381;

public class SCR1381 extends MoveArmyScreen {
	public SCR1381() {
		title = R.string.scr1381_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1381();
	}

	@Override
	protected void prepareScreen() {
		super.prepareScreen();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1381.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1381.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1381.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1381";
	}

	@Override
	protected void navigateToNextScreen(String[] unittypes, String[] unitcounts) {
		// Both arrays are stored as given, under the keys unittypes and unitcounts, for screen
		// 1466 to read.
		Bundle args = new Bundle();
		args.putStringArray("unittypes", unittypes);
		args.putStringArray("unitcounts", unitcounts);
		App.navigate(1466, args);
	}
}
