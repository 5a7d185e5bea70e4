/*
 * Loads and shows espionage data through CMD1416, with a second tab tied to screen 1415. Swiping
 * to the previous or next province calls App first and then reloads with the same command. Search
 * opens screen 1417, and show-all opens screen 1418 for one user. Infiltration sets the state to
 * INFILTRATE_SENT before it sends the command, and a successful infiltration opens report screen
 * 1420 with the report id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1416;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1416;
import org.pelrirel.android.utils.LogUtils;

public class SCR1416 extends EspionageScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1416");

	public SCR1416() {
		title = R.string.scr1416_title;
	}

	@Override
	protected String getUid() {
		return "1416";
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1194_tab_espionage, 0, true);
		addTab(R.string.scr1194_tab_counter_espionage, 1415, false);
	}

	@Override
	protected void onLoad() {
		CMD1416.doLoad(this);
	}

	@Override
	public BaseModel createModel() {
		return new MDL1416();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1416.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1416.doLoad(this);
	}

	@Override
	protected void doSearch() {
		App.navigate(1417);
	}

	@Override
	protected void doInfiltrate(String userId) {
		// The state is set ahead of the command, so it already reads INFILTRATE_SENT while
		// CMD1416.infiltrateInCapital runs.
		state = ScreenState.INFILTRATE_SENT;
		CMD1416.infiltrateInCapital(this, userId);
	}

	@Override
	protected void doShowAll(String userId) {
		Bundle args = new Bundle();
		// The user id goes under the key "user id", the same key SCR1417 sets as callbackIdKey and
		// SCR1418 uses when it opens screen 1421.
		args.putString("user id", userId);
		App.navigate(1418, args);
	}

	@Override
	protected void navigateAfterSuccessfulInfiltrate(String reportId) {
		Bundle args = new Bundle();
		args.putString("report id", reportId);
		App.navigate(1420, args);
	}
}
