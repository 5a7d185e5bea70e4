/*
 * Shows one spy report, loaded by report id through CMD1420. Attack opens screen 1410 with the
 * report's player name. Spy and retreat record the requested action in commandState before the
 * command goes out. Spy sends only the report id, while retreat sends the userId and the report
 * id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1420;
import org.pelrirel.android.model.MDL1420;
import org.pelrirel.android.utils.LogUtils;

public class SCR1420 extends
		SingleSpyReportScreen<MDL1420> {

	private static final String TAG = LogUtils.makeLogTag("SCR1420");

	public SCR1420() {
		title = R.string.scr1199_title;
	}

	@Override
	protected String getUid() {
		return "1420";
	}

	@Override
	protected void onLoad() {
		CMD1420.doLoad(this, reportId);
	}

	@Override
	public MDL1420 createModel() {
		return new MDL1420();
	}

	@Override
	protected void onAttackButtonClick() {
		Bundle args = new Bundle();
		args.putString("player_name",
				mdl.name);
		App.navigate(1410, args);
	}

	@Override
	protected void onSpyButtonClick() {
		commandState = CommandState.SPY_REQUESTED;
		CMD1420.spy(this, reportId);
	}

	@Override
	protected void onRetreatButtonClick() {
		commandState = CommandState.RETREAT_REQUESTED;
		CMD1420.retreat(this, userId, reportId);
	}
}
