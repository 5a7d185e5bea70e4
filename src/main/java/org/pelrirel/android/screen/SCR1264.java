/*
 * Research screen on BuildScreen that routes loading, province swipes and each construction action
 * to static CMD1264 methods, passing this screen with them. Loads always send category "2" from
 * getCategory(). The GID parameter of every action handler is dropped, so only the flow and id, or
 * the key for reduce, are sent on.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1264;
import org.pelrirel.android.model.MDL1264;

public class SCR1264 extends BuildScreen {

	public SCR1264() {
		title = R.string.scr1264_title;
		// Creating the model in the constructor makes it available before onLoad's first CMD1264
		// call.
		model = new MDL1264();
	}

	@Override
	protected boolean isSwipeable() {
		return false;
	}

	@Override
	protected void onLoad() {
		CMD1264.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestPrevious() {
		// The reload comes after App.swipeNext, so the request is issued once the swipe has been
		// handled.
		App.swipePrevious();
		CMD1264.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1264.doLoad(this, getCategory());
	}

	@Override
	protected void onBuildConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1264.doResearch(this, strFlow, strId);
	}

	@Override
	protected void onInstantConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1264.doInstant(this, strFlow, strId);
	}

	@Override
	protected void onStartBuildingItem(String strBuildingDepartmentGID,
			String strId, String strFlow) {
		// Id comes before flow here, matching this method's own parameter order rather than the
		// other handlers'.
		CMD1264.doMoveToFront(this, strId, strFlow);

	}

	@Override
	protected void onReduceConstruction(String strKey,
	String strBuildingDepartmentGID) {
		CMD1264.doReduce(this, strKey);
	}

	@Override
	protected void onCancelConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1264.doCancel(this, strFlow, strId);
	}

	@Override
	protected String getCategory() {
		// Category "2" is the value sent by all three load paths on this screen.
		return "2";
	}

	@Override
	protected String getUid() {
		return "1264";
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
