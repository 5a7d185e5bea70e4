/*
 * Spy mission list for one player, kept in an MDL1197 model and loaded by CMD1197.doLoad with the
 * inherited userId. Two dispatchers handle the same three button ids. The all-provinces one spies
 * on every province, retreats all spies, or opens the last mass report on screen 1200. The
 * selected-province one works on the mission at selectedProvinceIndex: it spies there, retreats
 * that mission's spy, or opens the last single report through screen 1199. When the travel timer
 * ends, the whole list reloads.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1197;
import org.pelrirel.android.model.AllSpyMissions_Model;
import org.pelrirel.android.model.MDL1197;

public class SCR1197 extends AllSpyMissionsScreen {

    public SCR1197() {
        title = R.string.scr1197_title;
    }

    @Override
    public AllSpyMissions_Model createModel() {
        return new MDL1197();
    }

    @Override
    protected void onFinishTravelTimer() {
        onLoad();
    }

    @Override
    protected void dispatchAllProvincesActionButtonClick(int buttonId) {
        switch (buttonId) {
            case R.id.allspymissions_button_spy:
                // true selects the all-provinces form of the spy action; the selected-province
                // dispatcher passes false.
                navigateAfterSuccessfullSpy(true);
                break;
            case R.id.allspymissions_button_retreat:
                CMD1197.retreatAll(this, userId);
                break;
            case R.id.allspymissions_button_last_report:
                showLastMassReport();
                break;
            // Button ids not listed here are ignored.
            default:
                break;
        }
    }

    private void showLastMassReport() {
        Bundle args = new Bundle();
        args.putString("user id", userId);
        // is_last_report is the same flag SCR1199 checks to show a stored report instead of spying
        // again.
        args.putBoolean("is_last_report", true);
        App.navigate(1200, args);
    }

    @Override
    protected void dispatchCurrentlySelectedProvinceActionButtonClick(int buttonId) {
        switch (buttonId) {
            case R.id.allspymissions_button_spy:
                navigateAfterSuccessfullSpy(false);
                break;
            case R.id.allspymissions_button_retreat:
                // The retreat uses the spy_id of the mission at selectedProvinceIndex, so a
                // province must already be selected when this button is handled.
                CMD1197.retreat(this, userId, mdl.missions.get(selectedProvinceIndex).getString("spy_id"));
                break;
            case R.id.allspymissions_button_last_report:
                showLastReport(1199);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLoad() {
        CMD1197.doLoad(this, userId);

    }

    @Override
    protected String getUid() {
        return "1197";
    }

}
