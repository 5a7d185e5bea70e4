/*
 * Big festivals screen, third of the four linked festival screens. It supplies the MDL1361 model,
 * sends loading and festival starts to CMD1361, and computes a festival's cost only when no
 * festival is in progress and happiness has not reached its maximum, the same rule as SCR1359 but
 * over big festivals.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1361;
import org.pelrirel.android.model.MDL1361;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.BigFestivals_1280_1281_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1361 extends BigFestivalsListScreenEx {
	private static final String TAG = LogUtils.makeLogTag("SCR1361");

	/* SCR1361
	* Big festivals
	**/

	public SCR1361() {
		title = R.string.scr1361_title;
		canStartFestWithMaxHappiness = false;
	}

	@Override
	protected String getUid() {
		return "1361";
	}

	@Override
	protected void onLoad() {
		CMD1361.doLoad(this);
	}

	@Override
	protected BigFestivals_1280_1281_Model createModel() {
		return new MDL1361();
	}

	@Override
	protected void addTabs() {
		// Own tab is the third one, marked by 0 and true; the others point at 1359, 1360 and 1362
		// in the shared order.
		addIconTab(R.drawable.img_tab_festival_type_1, 1359, false);
		addIconTab(R.drawable.img_tab_festival_type_3, 1360, false);
		addIconTab(R.drawable.img_tab_festival_type_2, 0, true);
		addIconTab(R.drawable.img_tab_festival_type_4, 1362, false);
	}

	@Override
	protected void startFestivalAll() {
		CMD1361.startFestivalAll(this);
	}

	@Override
	protected void startFestival(String route) {
		CMD1361.startFestival(this, route);
	}

	@Override
	protected boolean calculateFestCost(ModelItem item) {
		// Example: a festival already in progress gives false whatever the happiness; otherwise
		// maximum happiness alone also gives false.
		return !hasFestivalInProgress(item) && !isMaxHappinessReached(item);
	}
}
