/*
 * Small festivals screen, first of four festival screens (1359 to 1362) that link to one another
 * through tabs. It supplies the MDL1359 model, sends loading and festival starts to CMD1359, and
 * decides when a festival's cost is computed: here only when no festival is in progress and
 * happiness is not at maximum.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1359;
import org.pelrirel.android.model.MDL1359;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.SmallFestivals_1278_1279_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1359 extends SmallFestivalsListScreenEx {
	private static final String TAG = LogUtils.makeLogTag("SCR1359");

	/* SCR1359
	* Small festivals
	**/

	public SCR1359() {
		title = R.string.scr1359_title;
		canStartFestWithMaxHappiness = false;
	}

	@Override
	protected String getUid() {
		return "1359";
	}

	@Override
	protected void onLoad() {
		CMD1359.doLoad(this);
	}

	@Override
	protected void addTabs() {
		// Each of the four festival screens passes 0 and true for its own tab and the other three
		// uids with false, keeping the same tab order everywhere.
		addIconTab(R.drawable.img_tab_festival_type_1, 0, true);
		addIconTab(R.drawable.img_tab_festival_type_3, 1360, false);
		addIconTab(R.drawable.img_tab_festival_type_2, 1361, false);
		addIconTab(R.drawable.img_tab_festival_type_4, 1362, false);
	}

	@Override
	protected void startFestivalAll() {
		CMD1359.startFestivalAll(this);
	}

	@Override
	protected void startFestival(String route) {
		CMD1359.startFestival(this, route);
	}

	@Override
	protected SmallFestivals_1278_1279_Model createModel() {
		return new MDL1359();
	}

	@Override
	protected boolean calculateFestCost(ModelItem item) {
		// Example: an item with no festival running but at maximum happiness gives false here,
		// while SCR1360 gives true for it.
		return !hasFestivalInProgress(item) && !isMaxHappinessReached(item);
	}
}
