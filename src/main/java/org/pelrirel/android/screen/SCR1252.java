/*
 * Build screen for construction category "3". Each action passes this screen, the category and,
 * where given, a building id to a static CMD1252 call. Paging swipes and then reloads with the
 * same category.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1252;
import org.pelrirel.android.model.MDL1252;

public class SCR1252 extends BuildScreen {

	public SCR1252() {
		title = R.string.scr1252_title;
		model = new MDL1252();
	}

	@Override
	protected void onLoad() {
		// getCategory is passed on each load so the reload matches the category the actions use.
		CMD1252.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1252.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1252.doLoad(this, getCategory());
	}

	@Override
	protected void onBuildConstruction(String provinceNum, String category, String buildingID) {
		// provinceNum is received but dropped; only category and building id go out.
		CMD1252.buildConstruction(this, category, buildingID);
	}

	@Override
	protected void onInstantConstruction(String provinceNum, String category, String buildingID) {
		CMD1252.instantConstruction(this, category, buildingID);
	}

	@Override
	protected void onStartBuildingItem(String provinceNum, String category, String buildingID) {
		// Starting an item maps to moveToFront, not to a new build.
		CMD1252.moveToFront(this, category, buildingID);
	}

	@Override
	protected void onReduceConstruction(String category, String provinceNum) {
		// Only the category is forwarded; provinceNum is dropped.
		CMD1252.reduceConstruction(this, category);
	}

	@Override
	protected void onCancelConstruction(String provinceNum, String category, String buildingID) {
		CMD1252.cancelConstruction(this, category, buildingID);
	}

	@Override
	protected String getCategory() {
		// The other build screens return "1" (SCR1243) and "2" (SCR1247), so this string is what
		// sets this screen apart.
		return "3";
	}

	@Override
	protected String getUid() {
		return "1252";
	}

	@Override
	protected String getDialogTitle() {
		// The cancel dialog title is read from a string resource on each call.
		return getRealString(R.string.str_mobile_title_cancel_construction);
	}

	@Override
	protected int getConstructButtonTitleId() {
		return R.string.io_constructions_str_build;
	}
}
