/*
 * An espionage screen that uses MDL1390 and CMD1390, with tabs pairing it with 1389. Search opens
 * 1391, show-all opens 1392 for a target, and a successful infiltration opens 1394 for a report.
 * The arrows swipe provinces and reload.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1390;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1390;
import org.pelrirel.android.utils.LogUtils;

public class SCR1390 extends EspionageScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1390");

	public SCR1390() {
		title = R.string.scr1390_title;
	}

	@Override
	public BaseModel createModel() {
		return new MDL1390();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1390.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1390.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1390.doLoad(this);
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1194_tab_espionage, 0, true);
		addTab(R.string.scr1194_tab_counter_espionage, 1389, false);
	}

	@Override
	protected void doSearch() {
		App.navigate(1391);
	}

	@Override
	protected void doInfiltrate(String targetProvinceId) {
		// The state is set before the command is sent, so it already reads INFILTRATE_SENT
		// whenever the command's result reaches this screen.
		state = ScreenState.INFILTRATE_SENT;
		CMD1390.infiltrateInCapital(this, targetProvinceId);
	}

	@Override
	protected void doShowAll(String targetImpireId) {
		Bundle bundle = new Bundle();
		// The keys passed to 1392 and 1394, user id and report id, each contain a space, and they
		// must match the keys those screens read.
		bundle.putString("user id", targetImpireId);
		App.navigate(1392, bundle);
	}

	@Override
	protected String getUid() {
		return "1390";
	}

	@Override
	protected void navigateAfterSuccessfulInfiltrate(String spyNestId) {
		Bundle bundle = new Bundle();
		bundle.putString("report id", spyNestId);
		App.navigate(1394, bundle);
	}
}
