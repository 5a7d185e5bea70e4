/*
 * Recruits units for the current province: the constructor sets the title and an MDL1232 model,
 * and each action hands this screen to a static CMD1232 call. Paging between provinces first calls
 * App.swipePrevious or App.swipeNext and then reloads.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1232;
import org.pelrirel.android.model.MDL1232;
import org.pelrirel.android.utils.LogUtils;

public class SCR1232 extends RecruitUnitsBaseScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1232");

	public SCR1232() {
		title = R.string.scr1232_title;
		model = new MDL1232();
	}

	@Override
	protected void onRecruitUnit(String unitType, int unitCount) {
		// The count goes out as its decimal string, so 5 becomes "5".
		CMD1232.recruit(this, unitType, Integer.toString(unitCount));
	}

	@Override
	protected void onLoad() {
		CMD1232.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		// The swipe runs before doLoad, so the reload is issued only after App.swipePrevious
		// returns; swapping the two would load before the swipe.
		App.swipePrevious();
		CMD1232.doLoad(this);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1232.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1232";
	}
}
