/*
 * Disbands units: loading, disbanding and province paging each hand this screen to a static
 * CMD1237 call.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1237;

public class SCR1237 extends DisbandUnitsBaseScreen {

	public SCR1237() {
		title = R.string.scr1237_title;
	}

	@Override
	protected void onLoad() {
		CMD1237.doLoad(this);
		
	}

	@Override
	public void onDisbandUnits(String unitType, String unitsToDisbandCount) {
		// The count arrives as a string and is forwarded unchanged, with no parsing or range check
		// here.
		CMD1237.doDisband(this, unitType, unitsToDisbandCount);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1237.doLoad(this);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1237.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1237";
	}
}
