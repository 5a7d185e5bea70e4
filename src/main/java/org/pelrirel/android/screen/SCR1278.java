/*
 * Festival list screen that loads and starts festivals through CMD1278 and gets its model from
 * createModel as an MDL1278. The constructor sets canStartFestWithMaxHappiness to false.
 * calculateFestCost matches that setting and returns true only when the item has no festival in
 * progress and has not reached maximum happiness.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1278;
import org.pelrirel.android.model.MDL1278;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.SmallFestivals_1278_1279_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1278 extends SmallFestivalsListScreenEx {
	public SCR1278() {
		title = R.string.scr1278_title;
		// This is false here, while SCR1279 sets it to true.
		canStartFestWithMaxHappiness = false;
	}

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1278");

	@Override
	protected void onLoad() {
		CMD1278.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1278";
	}

	@Override
	protected void addTabs() {
		// The tab ids are 0 and 1280; only the first tab passes true.
		addIconTab(R.drawable.img_tab_festival_type_1, 0, true);
		addIconTab(R.drawable.img_tab_festival_type_2, 1280, false);
	}

	@Override
	protected void startFestivalAll() {
		CMD1278.startFestivalAll(this);
	}

	@Override
	protected void startFestival(String id) {
		CMD1278.startFestival(this, id);
	}

	@Override
	protected SmallFestivals_1278_1279_Model createModel() {
		return new MDL1278();
	}

	@Override
	protected boolean calculateFestCost(ModelItem item) {
		// Both checks must fail for this to return true; for example, an item at maximum happiness
		// with no festival running returns false.
		return !hasFestivalInProgress(item) && !isMaxHappinessReached(item);
	}
}
