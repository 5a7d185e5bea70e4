/*
 * Province construction screen over every facility type, built on BuildScreenAllConstructions with
 * an MDL1354 model. Loading and the three construction actions (start, instant, cancel) each hand
 * off to a static CMD1354 method, passing this screen with the slot index and item id; the
 * itemType argument is received but not passed on to any command.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1354;
import org.pelrirel.android.model.MDL1354;

public class SCR1354 extends BuildScreenAllConstructions {
	/* SCR1354
	* Province construction screen - all facility types
	**/

	public SCR1354() {
		title = R.string.scr1354_title;
		model = new MDL1354();
	}

	@Override
	protected String getUid() {
		return "1354";
	}

	@Override
	protected void onLoad() {
		CMD1354.doLoad(this);
	}

	@Override
	protected void onStartBuildingItem(String idx, String itemType, String itemId) {
		CMD1354.doBuildConstruction(this, idx, itemId);
	}

	@Override
	protected void onInstantConstruction(String idx, String itemType, String itemId) {
		CMD1354.doInstantConstruction(this, idx, itemId);
	}

	@Override
	protected void onCancelConstruction(String idx, String itemType, String itemId) {
		CMD1354.doCancelConstruction(this, idx, itemId);
	}
}
