/*
 * Big festivals screen for the case where a festival may start at maximum happiness, last of the
 * four linked festival screens. It supplies the MDL1362 model, sends loading and festival starts
 * to CMD1362, and computes a festival's cost whenever no festival is in progress, the same rule as
 * SCR1360.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1362;
import org.pelrirel.android.model.MDL1362;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.BigFestivals_1280_1281_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1362 extends BigFestivalsListScreenEx {
	private static final String TAG = LogUtils.makeLogTag("SCR1362");

	/* SCR1362
	* Big festivals (can start with max happiness)
	**/

	public SCR1362() {
		title = R.string.scr1362_title;
		canStartFestWithMaxHappiness = true;
	}

	@Override
	protected String getUid() {
		return "1362";
	}

	@Override
	protected void onLoad() {
		CMD1362.doLoad(this);
	}

	@Override
	protected BigFestivals_1280_1281_Model createModel() {
		return new MDL1362();
	}

	@Override
	protected void addTabs() {
		// Own tab is the fourth one, marked by 0 and true; the others point at 1359, 1360 and 1361
		// in the shared order.
		addIconTab(R.drawable.img_tab_festival_type_1, 1359, false);
		addIconTab(R.drawable.img_tab_festival_type_3, 1360, false);
		addIconTab(R.drawable.img_tab_festival_type_2, 1361, false);
		addIconTab(R.drawable.img_tab_festival_type_4, 0, true);
	}

	@Override
	protected void startFestivalAll() {
		CMD1362.startFestivalAll(this);
	}

	@Override
	protected void startFestival(String route) {
		CMD1362.startFestival(this, route);
	}

	@Override
	protected boolean calculateFestCost(ModelItem item) {
		// Only a running festival blocks the cost; an item at maximum happiness with none running
		// gives true.
		return !hasFestivalInProgress(item);
	}
}
