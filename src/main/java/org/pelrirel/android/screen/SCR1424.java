/*
 * Build screen for category "3" that sends every construction action through CMD1424. The initial
 * load and both province swipes request that category, and each swipe moves App before it reloads.
 * Build, instant, move-to-front and cancel pass the uid and product id, while reduce passes only
 * the product id. The cancel dialog title and the construct button use research strings.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1424;
import org.pelrirel.android.model.MDL1424;

public class SCR1424 extends BuildScreen {
	public SCR1424() {
		title = R.string.scr1424_title;
		// The model is created here in the constructor and not through a createModel override.
		model = new MDL1424();
	}

	@Override
	protected void onLoad() {
		CMD1424.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1424.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1424.doLoad(this, getCategory());
	}

	@Override
	protected void onBuildConstruction(String provinceId, String uid, String productId) {
		CMD1424.buildConstruction(this, uid, productId);
	}

	@Override
	protected void onInstantConstruction(String provinceId, String uid, String productId) {
		CMD1424.instantConstruction(this, uid, productId);
	}

	@Override
	protected void onStartBuildingItem(String provinceId, String uid, String productId) {
		CMD1424.moveToFront(this, uid, productId);
	}

	@Override
	protected void onReduceConstruction(String productId, String provinceId) {
		CMD1424.reduceConstruction(this, productId);
	}

	@Override
	protected void onCancelConstruction(String provinceId, String uid, String productId) {
		CMD1424.cancelConstruction(this, uid, productId);
	}

	/**
	 * Every doLoad call in this class takes its value from this method, so changing it changes
	 * what all three loads request.
	 */
	@Override
	protected String getCategory() {
		return "3";
	}

	@Override
	protected String getUid() {
		return "1424";
	}

	@Override
	protected String getDialogTitle() {
		return getRealString(R.string.str_mobile_title_cancel_research);
	}

	@Override
	protected int getConstructButtonTitleId() {
		return R.string.io_constructions_str_research;
	}
}
