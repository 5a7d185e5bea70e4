/*
 * Single spy report screen for reportId: the report is loaded through CMD1394, attack opens screen
 * 1384 with the report's name, and spy and retreat record a commandState before sending their
 * CMD1394 command.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1394;
import org.pelrirel.android.model.MDL1394;
import org.pelrirel.android.utils.LogUtils;

public class SCR1394 extends SingleSpyReportScreen<MDL1394> {
	private static final String TAG = LogUtils.makeLogTag("SCR1394");

	public SCR1394() {
		title = R.string.scr1199_title;
	}

	@Override
	protected void onAttackButtonClick() {
		Bundle args = new Bundle();
		// The name is read from the loaded model, so it is only meaningful once the report has
		// been loaded.
		args.putString("player_name", mdl.name);
		App.navigate(Integer.valueOf(1384), args);
	}

	@Override
	protected void onSpyButtonClick() {
		// commandState is set before the request is sent, so it already holds SPY_REQUESTED while
		// CMD1394.spy runs.
		commandState = CommandState.SPY_REQUESTED;
		CMD1394.spy(this, reportId);
	}

	@Override
	protected void onRetreatButtonClick() {
		commandState = CommandState.RETREAT_REQUESTED;
		CMD1394.retreat(this, userId, reportId);
	}

	@Override
	public MDL1394 createModel() {
		return new MDL1394();
	}

	@Override
	protected void onLoad() {
		CMD1394.doLoad(this, reportId);
	}

	@Override
	protected String getUid() {
		return "1394";
	}
}
