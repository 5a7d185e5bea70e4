/*
 * Single spy report screen whose onLoad picks its request from the arguments. With the infiltrate
 * flag it calls CMD1195.infiltrateInCapital for the given player. With the last-report flag it
 * loads a stored report by reportId. Otherwise it spies again with spyId. The spy and retreat
 * buttons record commandState before sending their CMD1199 request. The attack button opens one of
 * two attack screens, depending on whether the reported province is independent. On a model error
 * it goes back after an infiltrate, and to the espionage player screen otherwise.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1195;
import org.pelrirel.android.command.CMD1199;
import org.pelrirel.android.model.MDL1199;
import org.pelrirel.android.utils.LogUtils;

public class SCR1199 extends SingleSpyReportScreen<MDL1199> {

    private static final String TAG = LogUtils.makeLogTag("SCR1199");

    public SCR1199() {
        title = R.string.scr1199_title;
    }

    @Override
    protected void onAttackButtonClick() {
        Bundle args = new Bundle();
        // Independent provinces are attacked by provinceId on screen 1467; player provinces by
        // provinceNum and player name on screen 1188.
        if (mdl.isIndependentProvince) {
            attackIndependentProvince(args);
        } else {
            attackPlayer(args);
        }
    }

    private void attackIndependentProvince(Bundle args) {
        args.putString("location", mdl.provinceId);
        // attack_type is fixed at 0 on this route.
        args.putInt("attack_type", 0);

        App.navigate(1467, args);
    }

    private void attackPlayer(Bundle args) {
        args.putString("location", mdl.provinceNum);
        args.putString("player_name", mdl.name);

        App.navigate(1188, args);
    }

    @Override
    protected void onSpyButtonClick() {
        commandState = CommandState.SPY_REQUESTED;
        CMD1199.spy(this, spyId);
    }

    @Override
    protected void onRetreatButtonClick() {
        commandState = CommandState.RETREAT_REQUESTED;
        CMD1199.retreat(this, userId, spyId);
    }

    @Override
    public MDL1199 createModel() {
        return new MDL1199();
    }

    @Override
    protected void onLoad() {
        Bundle args = getArguments();
        // The default is false, so a screen opened without this key, such as from the mission
        // list, falls through to the report branches.
        boolean isInfiltrate = args.getBoolean("is_infiltrate", false);
        if (isInfiltrate) {
            String playerId = args.getString("user id");
            // Infiltrate in capital
            CMD1195.infiltrateInCapital(this, playerId);
        } else {
            // A missing key also reads as false here, so a plain open spies again with spyId.
            boolean isLastReport = args.getBoolean("is_last_report");
            if (isLastReport) {
                CMD1199.doLoad(this, reportId);
            } else {
                CMD1199.spy(this, spyId);
            }
        }
    }

    @Override
    protected String getUid() {
        return "1199";
    }

    @Override
    protected void onModelError() {
        Bundle args = getArguments();
        // It starts false, so when there are no arguments the error leads to the espionage player
        // screen.
        boolean isInfiltrateInCapitol = false;
        if (args != null) {
            isInfiltrateInCapitol = args.getBoolean("is_infiltrate", false);
        }
        if (isInfiltrateInCapitol) {
            App.navigateToPrevious();
        } else {
            navigateToEspionagePlayer();
        }
    }

}
