/*
 * A home menu of five army actions, leading to screens 1321, 1322, 1324, 1327 and 1334. onLoad
 * fetches MDL1320 through CMD1320, and update copies its relief flag for shouldNavigate.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1320;
import org.pelrirel.android.model.MDL1320;

public class SCR1320 extends HomeScreen {
	private boolean hasReliefs;
	private MDL1320 mdl;

	public SCR1320() {
		title = R.string.scr1320_title;
		mFooterLayout = R.layout.scr1320_footer;
		model = new MDL1320();
		mdl = (MDL1320) model;
	}

	@Override
	protected void onLoad() {
		CMD1320.doLoad(this);
	}

	@Override
	public void update() {
		super.update();
		// Until the first update, hasReliefs is false, so the reliefs entry stays blocked.
		hasReliefs = mdl.hasReliefs;
	}

	@Override
	protected void addListItems() {
		addItem(1321, R.string.scr1320_item1, R.drawable.img_home_deployment);
		addItem(1322, R.string.scr1320_item2, R.drawable.img_home_move);
		addItem(1324, R.string.scr1320_item3, R.drawable.img_home_my_reliefs);
		addItem(1327, R.string.scr1320_item4, R.drawable.img_home_attack);
		addItem(1334, R.string.scr1320_item5, R.drawable.img_home_espionage);

	}

	@Override
	protected boolean shouldNavigate(int screenID) {
		/*
		 * you should not be able to attack when gold is negative.
		 */
		boolean result = false;
		// Attack (1327) is refused while gold is not positive, and reliefs (1324) while none
		// exist. Both show feedback and return false; other entries defer to HomeScreen.
		if (screenID == 1327 && !App.goldIsPositive) {
			showNegativeFeedback(R.string.scr1187_negative_gold_msg);
		} else if (screenID == 1324 && !hasReliefs) {
			showNegativeFeedback(R.string.scr1320_no_relifes_in_the_world);
		} else {
			result = super.shouldNavigate(screenID);
		}
		return result;
	}

	@Override
	public void onDialogClosed(Bundle args) {

	}

	@Override
	protected String getUid() {
		return "1320";
	}

}
