/*
 * A menu of army actions; each item pairs a target screen id with a label and an image.
 * shouldNavigate can veto a choice before the base rule applies.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class SCR1379 extends HomeScreen {

	public SCR1379() {
		title = R.string.scr1379_title;
	}

	@Override
	protected void addListItems() {
		addItem(1380, R.string.scr1379_item1, R.drawable.img_home_deployment);
		addItem(1381, R.string.scr1379_item2, R.drawable.img_home_move);
		addItem(1382, R.string.scr1379_item3, R.drawable.img_home_disband);
		addItem(1384, R.string.scr1379_item4, R.drawable.img_home_attack);
		addItem(1390, R.string.scr1379_item5, R.drawable.img_home_espionage);
	}

	@Override
	protected boolean shouldNavigate(int screenId) {
		boolean shouldNavigate;
		if (screenId == 1384) {
			if (!App.goldIsPositive) {
				showNegativeFeedback(R.string.scr1187_negative_gold_msg);
				shouldNavigate = false;
			} else {
				shouldNavigate = super.shouldNavigate(screenId);
			}
		} else {
			shouldNavigate = super.shouldNavigate(screenId);
		}
		return shouldNavigate;
	}

	@Override
	protected String getUid() {
		return "1379";
	}
}
