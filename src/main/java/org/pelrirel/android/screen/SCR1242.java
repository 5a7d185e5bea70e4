/*
 * Build-and-research home screen whose list links to three build screens. It reports a locked
 * province once per flag and requests fortress repair only while the fortress is destroyed.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1242;
import org.pelrirel.android.model.MDL1242;

public class SCR1242 extends BuildAndResearchHomeScreen {

	/**
	 * Typed alias of model, set once in the constructor so update can read the flag without
	 * casting.
	 */
	private MDL1242 mdl;

	public SCR1242() {
		title = R.string.scr1242_title;
		model = new MDL1242();
		mdl = (MDL1242) model;
	}

	@Override
	protected void onLoad() {
		CMD1242.doLoad(this);
	}

	@Override
	protected void repairFortress() {
		// Repair is only sent while isFortressDestroyed is set; otherwise the call does nothing.
		if (isFortressDestroyed) {
			CMD1242.repairFortress(this);
		}
	}

	@Override
	public void update() {
		// The flag is cleared right after the message, so each time it is set the user sees one
		// notice rather than one per update.
		if (mdl.isProvinceLocked) {
			showNegativeFeedback(R.string.io_workers_str_province_is_locked);
			mdl.isProvinceLocked = false;
		}
		super.update();
	}

	@Override
	protected void addListItems() {
		if (this.isFortressDestroyed) {
		}
		if (this.isFortressDestroyed) {
		}
		if (this.isFortressDestroyed) {
		}
		// The ids 1243, 1247 and 1252 match the getUid values of SCR1243, SCR1247 and SCR1252.
		addItem(1243, R.string.scr1242_item1, R.drawable.img_home_economy_constructions);
		addItem(1247, R.string.scr1242_item2, R.drawable.img_home_military_constructions);
		addItem(1252, R.string.scr1242_item3, R.drawable.img_home_defensive_constructions);
	}


	@Override
	protected String getUid() {
		return "1242";
	}

}
