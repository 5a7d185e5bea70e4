/*
 * Festival list screen that loads and starts festivals through CMD1279 and builds an MDL1279 model
 * in createModel. The constructor sets canStartFestWithMaxHappiness to true. calculateFestCost
 * drops the maximum-happiness check that SCR1278 has and tests only for a festival in progress.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1279;
import org.pelrirel.android.model.MDL1279;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.SmallFestivals_1278_1279_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1279 extends SmallFestivalsListScreenEx {
	public SCR1279() {
		title = R.string.scr1279_title;
		// This is true here, the reverse of SCR1278.
		canStartFestWithMaxHappiness = true;
	}

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1279");

	@Override
	protected void onLoad() {
		CMD1279.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1279";
	}

	@Override
	protected void addTabs() {
		// The first tab uses 1278, the getUid of SCR1278, and both tabs pass false.
		addIconTab(R.drawable.img_tab_festival_type_1, 1278, false);
		addIconTab(R.drawable.img_tab_festival_type_2, 1280, false);
	}

	@Override
	protected void startFestivalAll() {
		CMD1279.startFestivalAll(this);
	}

	@Override
	protected void startFestival(String id) {
		CMD1279.startFestival(this, id);
	}

	@Override
	protected SmallFestivals_1278_1279_Model createModel() {
		return new MDL1279();
	}

	@Override
	protected boolean calculateFestCost(ModelItem item) {
		// This returns true whenever no festival is in progress, even for an item at maximum
		// happiness.
		return !hasFestivalInProgress(item);
	}
}
