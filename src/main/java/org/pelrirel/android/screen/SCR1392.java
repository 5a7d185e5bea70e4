/*
 * Spy missions list for userId, with MDL1392 as its model: the list is loaded through CMD1392 and
 * the action buttons turn into CMD1392 calls or navigation. Clicks are dispatched in two ways, one
 * acting on all of the user's provinces and one on the mission at selectedProvinceIndex. That
 * mission's "report_res" string is what identifies it to the spy and retreat commands.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1392;
import org.pelrirel.android.model.AllSpyMissions_Model;
import org.pelrirel.android.model.MDL1392;

public class SCR1392 extends AllSpyMissionsScreen {

	public SCR1392() {
		title = R.string.scr1392_title;
	}

	@Override
	public AllSpyMissions_Model createModel() {
		return new MDL1392();
	}

	@Override
	protected void onFinishTravelTimer() {
		App.navigate(Integer.valueOf(1392), getArguments());
	}

	@Override
	protected void dispatchAllProvincesActionButtonClick(int viewId) {
		switch (viewId) {
		case R.id.allspymissions_button_spy:
			CMD1392.spyAll(this, userId);
			break;
		case R.id.allspymissions_button_retreat:
			CMD1392.retreatAll(this, userId);
			break;
		case R.id.allspymissions_button_last_report:
			// The all-provinces last report opens screen 1395 with the user id and is_last_report
			// set, not a single report id.
			Bundle args = new Bundle();
			args.putString("user id", userId);
			args.putBoolean("is_last_report", true);
			App.navigate(Integer.valueOf(1395), args);
			break;
		}
	}

	@Override
	protected void dispatchCurrentlySelectedProvinceActionButtonClick(int viewId) {
		switch (viewId) {
		case R.id.allspymissions_button_spy:
			// selectedProvinceIndex has to point into mdl.missions; only the mission's
			// "report_res" value goes to the spy command.
			CMD1392.spy(this, mdl.missions.get(selectedProvinceIndex).getString("report_res"));
			break;
		case R.id.allspymissions_button_retreat:
			CMD1392.retreat(this, userId,
					mdl.missions.get(selectedProvinceIndex).getString("report_res"));
			break;
		case R.id.allspymissions_button_last_report:
			// A single province's last report goes through showLastReport with 1394, whereas the
			// all-provinces case navigates to 1395.
			showLastReport(1394);
			break;
		}
	}

	@Override
	protected void onLoad() {
		CMD1392.doLoad(this, userId);

	}

	@Override
	protected String getUid() {
		// The missions load goes out as 1197, and isEqualScreen keeps only replies with this id.
		return "1197";
	}
}
