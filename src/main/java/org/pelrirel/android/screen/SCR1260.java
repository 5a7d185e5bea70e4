/*
 * Research screen on BuildScreen that forwards every user action to a static CMD1260 method,
 * passing this screen as the first argument. The load, previous-province and next-province paths
 * all send getCategory(), which is fixed at "1". Build, instant, move-to-front and cancel send
 * only the flow and id, and reduce sends only the key, so the building-department GID never
 * reaches CMD1260.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1260;
import org.pelrirel.android.model.MDL1260;

public class SCR1260 extends BuildScreen {

	public SCR1260() {
		title = R.string.scr1260_title;
		// The model is created here, so it exists before any load call made by onLoad or the swipe
		// handlers.
		model = new MDL1260();
	}

	@Override
	protected boolean isSwipeable() {
		return false;
	}

	@Override
	protected void onLoad() {
		CMD1260.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestPrevious() {
		// The swipe runs first and the reload second, so the load request is made after App has
		// handled the swipe.
		App.swipePrevious();
		CMD1260.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1260.doLoad(this, getCategory());
	}

	@Override
	protected void onBuildConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1260.doResearch(this, strFlow, strId);
	}

	@Override
	protected void onInstantConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1260.doInstant(this, strFlow, strId);
	}

	@Override
	protected void onStartBuildingItem(String strBuildingDepartmentGID,
			String strId, String strFlow) {
		// Parameters arrive as id then flow, the reverse of the other handlers, and are forwarded
		// in that same order.
		CMD1260.doMoveToFront(this, strId, strFlow);

	}

	@Override
	protected void onReduceConstruction(String strKey,
	String strBuildingDepartmentGID) {
		CMD1260.doReduce(this, strKey);
	}

	@Override
	protected void onCancelConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1260.doCancel(this, strFlow, strId);
	}

	@Override
	protected String getCategory() {
		// Every load call on this screen sends this value.
		return "1";
	}

	@Override
	protected String getUid() {
		return "1260";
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
