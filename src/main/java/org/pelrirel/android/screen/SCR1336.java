/*
 * All spy missions screen for one user, with an MDL1336 model and a load through CMD1336 for
 * userId. Action buttons are split between two dispatchers: one acts on every province, and one
 * acts on the entry at selectedProvinceIndex. Spy and retreat go to CMD1336. Last report navigates
 * instead, to 1339 for all provinces, or through showLastReport(1338) for one.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1336;
import org.pelrirel.android.model.AllSpyMissions_Model;
import org.pelrirel.android.model.MDL1336;

public class SCR1336 extends AllSpyMissionsScreen {

    public SCR1336() {
        title = R.string.scr1336_title;
    }

    @Override
    public AllSpyMissions_Model createModel() {
        return new MDL1336();
    }

    @Override
    protected void onFinishTravelTimer() {
        // When the travel timer ends, the screen navigates to its own id with the same arguments,
        // which reopens it for the same user.
        App.navigate(1336, getArguments());
    }

    @Override
    protected void dispatchAllProvincesActionButtonClick(int buttonId) {
        switch (buttonId) {
        case R.id.allspymissions_button_spy:
            CMD1336.spyAll(this, userId);
            break;
        case R.id.allspymissions_button_retreat:
            CMD1336.retreatAll(this, userId);
            break;
        case R.id.allspymissions_button_last_report:
            Bundle parameters = new Bundle();
            parameters.putString("user id", userId);
            // For the all-provinces case, 1339 is sent the user id together with is_last_report
            // set to true.
            parameters.putBoolean("is_last_report", true);
            App.navigate(1339, parameters);
            break;
        default:
            break;
        }
    }

    @Override
    protected void dispatchCurrentlySelectedProvinceActionButtonClick(int buttonId) {
        switch (buttonId) {
        case R.id.allspymissions_button_spy:
            // Each mission entry holds its report id under "report_res". selectedProvinceIndex
            // must point at an existing entry in mdl.missions.
            CMD1336.spy(this, mdl.missions.get(selectedProvinceIndex).getString("report_res"));
            break;
        case R.id.allspymissions_button_retreat:
            // Retreat for one province sends userId and the report id, while spy sends only the
            // report id.
            CMD1336.retreat(this, userId, mdl.missions.get(selectedProvinceIndex).getString("report_res"));
            break;
        case R.id.allspymissions_button_last_report:
            showLastReport(1338);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onLoad() {
        CMD1336.doLoad(this, userId);
    }

    @Override
    protected String getUid() {
        // The missions load goes out as 1197, and isEqualScreen keeps only replies with this id.
        return "1197";
    }

}
