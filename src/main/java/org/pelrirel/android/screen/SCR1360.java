/*
 * Small festivals screen for the case where a festival may start at maximum happiness, second of
 * the four linked festival screens. It supplies the MDL1360 model, sends loading and festival
 * starts to CMD1360, and computes a festival's cost whenever no festival is in progress, whatever
 * the happiness.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1360;
import org.pelrirel.android.model.MDL1360;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.SmallFestivals_1278_1279_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1360 extends SmallFestivalsListScreenEx {
	private static final String TAG = LogUtils.makeLogTag("SCR1360");

	/* SCR1360
	* Small festivals (can start with max happiness)
	**/

	public SCR1360() {
		title = R.string.scr1360_title;
		canStartFestWithMaxHappiness = true;
	}

	@Override
	protected String getUid() {
		return "1360";
	}

	@Override
	protected void onLoad() {
		CMD1360.doLoad(this);
	}

	@Override
	protected void addTabs() {
		// Own tab is the second one, marked by 0 and true; the other three tabs point at 1359,
		// 1361 and 1362 in the shared order.
		addIconTab(R.drawable.img_tab_festival_type_1, 1359, false);
		addIconTab(R.drawable.img_tab_festival_type_3, 0, true);
		addIconTab(R.drawable.img_tab_festival_type_2, 1361, false);
		addIconTab(R.drawable.img_tab_festival_type_4, 1362, false);
	}

	@Override
	protected void startFestivalAll() {
		CMD1360.startFestivalAll(this);
	}

	@Override
	protected void startFestival(String route) {
		CMD1360.startFestival(this, route);
	}

	@Override
	protected SmallFestivals_1278_1279_Model createModel() {
		return new MDL1360();
	}

	@Override
	protected boolean calculateFestCost(ModelItem item) {
		// Happiness is not checked: an item at maximum happiness with no festival running still
		// gives true, unlike SCR1359.
		return !hasFestivalInProgress(item);
	}
}
