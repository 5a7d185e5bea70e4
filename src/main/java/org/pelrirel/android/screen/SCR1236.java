/*
 * Trains units by passing each action to a static CMD1236 call with this screen. Single actions
 * take one training id and the bulk instant action takes an array. Paging swipes first and then
 * reloads.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1236;

public class SCR1236 extends TrainUnitsBaseScreen {

	public SCR1236() {
		title = R.string.scr1236_title;
	}

	@Override
	protected void onLoad() {
		CMD1236.doLoad(this);
	}

	@Override
	protected void onMobilizeUnit(String trainingId) {
		CMD1236.doMobilize(this, trainingId);
	}

	@Override
	protected void onInstantTrainUnit(String trainingId) {
		CMD1236.doInstant(this, trainingId);
	}

	@Override
	protected void onInstantTrainAllUnits(String[] trainingIds) {
		// The whole id array goes out in one call, not one call per id.
		CMD1236.doInstanAll(this, trainingIds);
	}

	@Override
	protected void onMobilizeAllUnits() {
		// Mobilize-all takes no ids, so what it covers is decided by CMD1236.
		CMD1236.doMobilizeAll(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		// Swipe first, then reload, as in every paging handler here.
		App.swipePrevious();
		CMD1236.doLoad(this);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1236.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1236";
	}
}
