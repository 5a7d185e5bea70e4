/*
 * Disband screen: loads through CMD1408, sends each disband of a unit type and count to
 * CMD1408.doDisband, and on a province change swipes App before reloading.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1408;

public class SCR1408 extends DisbandUnitsBaseScreen {

	public SCR1408() {
		title = R.string.scr1408_title;
	}

	@Override
	protected void onLoad() {
		CMD1408.doLoad(this);
	}

	@Override
	public void onDisbandUnits(String unitType, String unitsToDisbandCount) {
		CMD1408.doDisband(this, unitType, unitsToDisbandCount);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1408.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1408.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1408";
	}

}
