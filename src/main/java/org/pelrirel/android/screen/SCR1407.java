/*
 * Army move screen: MDL1407 is filled by CMD1407, a province change swipes before reloading, and
 * the chosen units are handed to screen 1466 as two string arrays.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1407;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1407;

public class SCR1407 extends MoveArmyScreen {

	public SCR1407() {
		title = R.string.scr1407_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1407();
	}

	@Override
	protected void prepareScreen() {
		super.prepareScreen();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1407.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1407.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1407.doLoad(this);
	}

	@Override
	protected void navigateToNextScreen(String[] types,String[] counts) {
		// types[i] and counts[i] describe the same unit, so both arrays must keep the same order
		// and length.
		Bundle args = new Bundle();
        args.putStringArray("unittypes", types);
        args.putStringArray("unitcounts", counts);
        App.navigate(Integer.valueOf(1466), args);
    }

	@Override
	protected String getUid() {
		return "1407";
	}
}
