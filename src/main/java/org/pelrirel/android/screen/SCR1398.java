/*
 * Build screen fixed to category "3" and backed by MDL1398: every load sends CMD1398.doLoad with
 * only that category, and each construction action goes to CMD1398 without the province number.
 * Unlike the deployment and army screens, next and previous here never call App.swipeNext or
 * swipePrevious.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1398;
import org.pelrirel.android.model.MDL1398;

public class SCR1398 extends BuildScreen {

	public SCR1398() {
		title = R.string.scr1398_title;
		model = new MDL1398();
	}

	@Override
	protected void onLoad() {
		CMD1398.doLoad(this, getCategory());
	}

	/**
	 * The load carries only the category, so next and previous send exactly the same request as
	 * onLoad.
	 */
	@Override
	public void onProvinceRequestNext() {
		CMD1398.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestPrevious() {
		CMD1398.doLoad(this, getCategory());
	}

	@Override
	protected void onBuildConstruction(String provinceNum, String category, String buildingID) {
		CMD1398.buildConstruction(this, category, buildingID);
	}

	@Override
	protected void onInstantConstruction(String provinceNum, String category, String buildingID) {
		CMD1398.instantConstruction(this, category, buildingID);
	}

	@Override
	protected void onStartBuildingItem(String provinceNum, String category, String buildingID) {
		// Starting a queued building item is sent to the server as a move to the front of the
		// queue.
		CMD1398.moveToFront(this, category, buildingID);
	}

	@Override
	protected void onReduceConstruction(String category, String provinceNum) {
		/*
		 * In this screen, the second argument "provinceNum" is not used.
		 */
		CMD1398.reduceConstruction(this, category);
	}

	@Override
	protected void onCancelConstruction(String provinceNum, String category, String buildingID) {
		CMD1398.cancelConstruction(this, category, buildingID);
	}

	@Override
	protected String getCategory() {
		return "3";
	}

	@Override
	protected String getUid() {
		return "1398";
	}

	@Override
	protected String getDialogTitle() {
		// The cancel dialog title and the construct button label both use research strings, not
		// the building ones.
		return getRealString(R.string.str_mobile_title_cancel_research);
	}

	@Override
	protected int getConstructButtonTitleId() {
		return R.string.io_constructions_str_research;
	}
}
