/*
 * Research home screen on BuildAndResearchHomeScreen that loads and repairs through CMD1268 and
 * lists two entries. update() checks the model's isProvinceLocked flag and shows a locked-province
 * message before the parent update runs.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1268;
import org.pelrirel.android.model.MDL1268;

public class SCR1268 extends BuildAndResearchHomeScreen {
	/**
	 * Same object as model, cast once in the constructor so the flag can be read without a cast on
	 * each update.
	 */
	private MDL1268 mdl;

	public SCR1268() {
		title = R.string.scr1268_title;
		model = new MDL1268();
		mdl = (MDL1268) model;
	}

	@Override
	protected void onLoad() {
		CMD1268.doLoad(this);
	}

	@Override
	public void update() {
		if (mdl.isProvinceLocked) {
			showNegativeFeedback(R.string.io_workers_str_province_is_locked);
			// Resetting the flag right after the message shows it once per time the flag is set,
			// not on every later update.
			mdl.isProvinceLocked = false;
		}
		super.update();
	}

	@Override
	protected void repairFortress() {
		CMD1268.repairFortress(this);
	}

	@Override
	protected void addListItems() {
		if (isFortressDestroyed) {
		}
		if (isFortressDestroyed) {
		}
		// The ids 1269 and 1273 equal the getUid values of SCR1269 and SCR1273.
		addItem(1269, R.string.scr1268_item1,
				R.drawable.img_home_economy_researches);
		addItem(1273, R.string.scr1268_item2,
				R.drawable.img_home_military_researches);

	}

	@Override
	protected String getUid() {
		return "1268";
	}

}
