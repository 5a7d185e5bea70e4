/*
 * Research screen on BuildScreen that forwards loading, province swipes and all construction
 * actions to static CMD1273 methods, passing this screen with each. The category is fixed at "2"
 * for every load. The GID parameter of each action handler goes unused, so only the flow, the id
 * or the key reaches CMD1273.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1273;
import org.pelrirel.android.model.MDL1273;

public class SCR1273 extends BuildScreen {

	public SCR1273() {
		title = R.string.scr1273_title;
		// The model is built in the constructor, so it is in place before the first load.
		model = new MDL1273();
	}

	@Override
	protected boolean isSwipeable() {
		return false;
	}

	@Override
	protected void onLoad() {
		CMD1273.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestPrevious() {
		// The reload is sent only after App.swipePrevious has returned.
		App.swipePrevious();
		CMD1273.doLoad(this, getCategory());
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1273.doLoad(this, getCategory());
	}

	@Override
	protected void onBuildConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1273.doResearch(this, strFlow, strId);
	}

	@Override
	protected void onInstantConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1273.doInstant(this, strFlow, strId);
	}

	@Override
	protected void onStartBuildingItem(String strBuildingDepartmentGID,
			String strId, String strFlow) {
		// Here id is passed before flow, unlike the research, instant and cancel calls.
		CMD1273.doMoveToFront(this, strId, strFlow);

	}

	@Override
	protected void onReduceConstruction(String strKey,
	String strBuildingDepartmentGID) {
		CMD1273.doReduce(this, strKey);
	}

	@Override
	protected void onCancelConstruction(String strBuildingDepartmentGID,
			String strFlow, String strId) {
		CMD1273.doCancel(this, strFlow, strId);
	}

	@Override
	protected String getCategory() {
		// Every load call on this screen sends this value, the same as SCR1264.
		return "2";
	}

	@Override
	protected String getUid() {
		return "1273";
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
