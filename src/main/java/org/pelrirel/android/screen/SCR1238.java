/*
 * Upgrades units from one type to another by passing loads, upgrades and province paging to static
 * CMD1238 calls with this screen.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1238;
import org.pelrirel.android.utils.LogUtils;

public class SCR1238 extends UpgradeUnitsBaseScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1238");
	
	public SCR1238() {
		title = R.string.scr1238_title;
	}

	@Override
	protected void onLoad() {
		CMD1238.doLoad(this);
	}

	@Override
	protected void onUpgradeUnit(String fromUnitType, String toUnitType, int unitCount) {
		// The int count is turned into its decimal string before the call, e.g. 12 becomes "12",
		// while both unit types pass through as given.
		CMD1238.doUpgrade(this, fromUnitType, toUnitType, Integer.toString(unitCount));
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1238.doLoad(this);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1238.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1238";
	}
}
