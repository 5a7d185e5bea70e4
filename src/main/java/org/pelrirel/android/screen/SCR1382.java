/*
 * A disband screen that forwards its work to CMD1382: loading, disbanding a count of one unit
 * type, and reloading after App swipes to the next or previous province.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1382;

public class SCR1382 extends DisbandUnitsBaseScreen {
	public SCR1382() {
		title = R.string.scr1382_title;
	}

	@Override
	protected void onLoad() {
		CMD1382.doLoad(this);
	}

	@Override
	public void onDisbandUnits(String unitType, String unitsToDisbandCount) {
		CMD1382.doDisband(this, unitType, unitsToDisbandCount);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1382.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1382.doLoad(this);
	}
	
	protected String getUid(){
		return "1382";
	}
}
