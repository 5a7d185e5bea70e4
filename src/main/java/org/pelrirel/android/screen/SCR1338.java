/*
 * Single spy report screen for reportId. It loads the report through CMD1338 and handles three
 * buttons. Attack opens 1327 with the report's player name, and spy and retreat send CMD1338
 * commands.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1338;
import org.pelrirel.android.model.MDL1338;
import org.pelrirel.android.utils.LogUtils;

public class SCR1338 extends SingleSpyReportScreen<MDL1338> {

    private static final String TAG = LogUtils.makeLogTag("SCR1338");
    
    public SCR1338() {
        title = R.string.scr1338_title;
    }

    @Override
    public MDL1338 createModel() {
        return new MDL1338();
    }

    @Override
    protected void onAttackButtonClick() {
        Bundle parameters = new Bundle();
        // The attack screen is given mdl.name, so the report must be loaded before this button is
        // used.
        parameters.putString("player_name", mdl.name);
        App.navigate(1327, parameters);
    }

    @Override
    protected void onSpyButtonClick() {
        // commandState records which request is pending before the command goes out.
        commandState = SpyReportScreen.CommandState.SPY_REQUESTED;
        CMD1338.spy(this, reportId);
    }

    @Override
    protected void onRetreatButtonClick() {
        commandState = SpyReportScreen.CommandState.RETREAT_REQUESTED;
        // Retreat also sends userId, while spy needs only reportId.
        CMD1338.retreat(this, userId, reportId);
    }

    @Override
    protected void onLoad() {
        CMD1338.doLoad(this, reportId);
    }

    @Override
    protected String getUid() {
        return "1338";
    }
}
