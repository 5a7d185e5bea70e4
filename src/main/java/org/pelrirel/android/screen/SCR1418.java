/*
 * Shows all spy missions of one user, loaded through CMD1418 with userId. Action buttons take one
 * of two paths. For all provinces they spy or retreat everywhere, or open screen 1421 with the
 * user id and a last-report flag. For the selected province they act on that mission's
 * "report_res" value, or show its last report through screen 1420. When the travel timer ends, the
 * screen navigates to 1418 again with its own arguments.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1418;
import org.pelrirel.android.model.AllSpyMissions_Model;
import org.pelrirel.android.model.MDL1418;

public class SCR1418 extends AllSpyMissionsScreen {

	public SCR1418() {
		title = R.string.scr1418_title;
	}

	@Override
	public AllSpyMissions_Model createModel() {
		return new MDL1418();
	}

	@Override
	protected void onLoad() {
		CMD1418.doLoad(this, userId);
	}

	@Override
	protected void onFinishTravelTimer() {
		App.navigate(1418, getArguments());
	}

	@Override
	protected void dispatchAllProvincesActionButtonClick(int id) {
		switch (id) {
		case R.id.allspymissions_button_spy:
			CMD1418.spyAll(this, userId);
			break;
		case R.id.allspymissions_button_retreat:
			CMD1418.retreatAll(this, userId);
			break;
		case R.id.allspymissions_button_last_report:
			Bundle args = new Bundle();
			args.putString("user id", userId);
			args.putBoolean("is_last_report", true);
			App.navigate(1421, args);
			break;
		}
	}

	@Override
	protected void dispatchCurrentlySelectedProvinceActionButtonClick(int id) {
		switch (id) {
		case R.id.allspymissions_button_spy:
			// selectedProvinceIndex must be a valid index into mdl.missions, because the mission's
			// "report_res" string is the only value CMD1418.spy gets here.
			CMD1418.spy(this, mdl.missions.get(selectedProvinceIndex).getString("report_res"));
			break;
		case R.id.allspymissions_button_retreat:
			// Retreat takes both the userId and the selected mission's "report_res", unlike spy,
			// which takes only the latter.
			CMD1418.retreat(this, userId, mdl.missions.get(selectedProvinceIndex).getString("report_res"));
			break;
		case R.id.allspymissions_button_last_report:
			showLastReport(1420);
			break;
		}
	}

	@Override
	protected String getUid() {
		// The missions load goes out as 1197, and isEqualScreen keeps only replies with this id.
		return "1197";
	}
}
