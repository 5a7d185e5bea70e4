/*
 * Research home screen with two list items. It shows a locked-province notice once per flag and
 * sends fortress repair only while the fortress is destroyed, with loads and repairs going to
 * static CMD1259 calls.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1259;
import org.pelrirel.android.model.MDL1259;
import org.pelrirel.android.test.annotation.UnderConstruction;

@UnderConstruction
public class SCR1259 extends BuildAndResearchHomeScreen {

	private MDL1259 mdl;

	public SCR1259() {
		title = R.string.scr1259_title;
		model = new MDL1259();
		// Typed alias of model, set once here, so update reads isProvinceLocked without casting.
		mdl = (MDL1259) model;
	}

	@Override
	protected void onLoad() {
		CMD1259.doLoad(this);
	}

	@Override
	protected void repairFortress() {
		// Repair is sent only while isFortressDestroyed is set; otherwise the call does nothing.
		if (isFortressDestroyed) {
			CMD1259.repairFortress(this);
		}
	}

	@Override
	public void update() {
		// The flag is reset right after the notice, so each lock report is shown once rather than
		// on every update.
		if (mdl.isProvinceLocked) {
			showNegativeFeedback(R.string.io_workers_str_province_is_locked);
			mdl.isProvinceLocked = false;
		}
		super.update();
	}

	@Override
	protected void addListItems() {
		if (isFortressDestroyed) {
		}
		if (isFortressDestroyed) {
		}
		// Two items are added, identified by 1260 and 1264 with their own strings and images.
		addItem(1260, R.string.scr1259_item1,
				R.drawable.img_home_economy_researches);
		addItem(1264, R.string.scr1259_item2,
				R.drawable.img_home_military_researches);
	}

	@Override
	protected String getUid() {
		return "1259";
	}
}
