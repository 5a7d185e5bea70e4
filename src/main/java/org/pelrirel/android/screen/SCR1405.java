/*
 * Castle menu with five destinations, whose data is loaded into MDL1405 through CMD1405. After
 * each update the model's isLeader flag is copied, so that navigation to screen 1408 is refused
 * with a no-rights message for non-leaders.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1405;
import org.pelrirel.android.model.MDL1405;

public class SCR1405 extends HomeScreen {

	private boolean isLeader;
	private MDL1405 mdl;
	
	public SCR1405() {
		title = R.string.scr1405_title;
		model = new MDL1405();
		mdl = (MDL1405) model;
	}

	@Override
	protected void onLoad() {
		CMD1405.doLoad(this);
	}

	@Override
	public void update() {
		super.update();
		// isLeader stays false until the first update, so 1408 is blocked until the load has been
		// applied.
		isLeader = mdl.isLeader;
	}

	@Override
	protected void addListItems() {
		addItem(1406, R.string.scr1405_item1, R.drawable.img_home_deployment);
		addItem(1407, R.string.scr1405_item2, R.drawable.img_home_move);
		addItem(1408, R.string.scr1405_item3, R.drawable.img_home_disband);
		addItem(1410, R.string.scr1405_item4, R.drawable.img_home_attack);
		addItem(1416, R.string.scr1405_item5, R.drawable.img_home_espionage);
	}

	@Override
	protected boolean shouldNavigate(int screenId) {
		boolean retVal;
		// Only screen 1408 is gated here; every other id falls through to the base decision.
		if (screenId == 1408 && !isLeader) {
			showNegativeFeedback(R.string.io_alliances_str_alliance_castle_no_rights);
			retVal = false;
		} else {
			retVal = super.shouldNavigate(screenId);
		}
		return retVal;
	}

	@Override
	public void onDialogClosed(Bundle result) {

	}

	@Override
	protected String getUid() {
		return "1405";
	}
}
