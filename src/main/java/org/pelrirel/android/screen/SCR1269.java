/*
 * Research screen on BuildScreen that sends loading, swipes and each construction action to static
 * CMD1269 methods, with this screen as the first argument. All loads use category "1". Every
 * action handler ignores its building-department GID: research, instant and cancel pass flow and
 * id, move-to-front passes id and flow, and reduce passes only the key.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1269;
import org.pelrirel.android.model.MDL1269;

public class SCR1269 extends BuildScreen {

	public SCR1269() {
		title = R.string.scr1269_title;
		// The model exists from construction, before onLoad makes its first call.
		model = new MDL1269();
	}

	@Override
	protected boolean isSwipeable() {
		return false;
	}

	@Override
	protected void onLoad() {
		CMD1269.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestPrevious() {
		// Swiping before reloading means each load request follows the swipe.
		App.swipePrevious();
		CMD1269.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1269.doLoad(this, getCategory());
	}

	@Override
	protected void onBuildConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1269.doResearch(this, strFlow, strId);
	}

	@Override
	protected void onInstantConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1269.doInstant(this, strFlow, strId);
	}

	@Override
	protected void onStartBuildingItem(String strBuildingDepartmentGID,
			String strId, String strFlow) {
		CMD1269.doMoveToFront(this, strId, strFlow);

	}

	@Override
	protected void onReduceConstruction(String strKey,
	String strBuildingDepartmentGID) {
		// The GID is not forwarded; CMD1269 receives only the key.
		CMD1269.doReduce(this, strKey);
	}

	@Override
	protected void onCancelConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1269.doCancel(this, strFlow, strId);
	}

	@Override
	protected String getCategory() {
		// Same category value as SCR1260; every load on this screen sends it.
		return "1";
	}

	@Override
	protected String getUid() {
		return "1269";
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
