/*
 * Espionage half of the tab pair with SCR1333. It supplies an MDL1334 model and sends loads,
 * reloads after swipes and capital infiltration through CMD1334. The other actions only navigate:
 * search opens 1335, show all opens 1336 with the user id, and a successful infiltrate opens 1338
 * with the report id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1334;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1334;
import org.pelrirel.android.utils.LogUtils;

public class SCR1334 extends EspionageScreen {
    
    private static final String TAG = LogUtils.makeLogTag("SCR1334");
    
    public SCR1334() {
        title = R.string.scr1334_title;
    }

    @Override
    public BaseModel createModel() {
        return new MDL1334();
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1334.doLoad(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1334.doLoad(this);
    }
    
    @Override
    protected void onLoad() {
        CMD1334.doLoad(this);
    }

    @Override
    protected void prepareScreen() {
        this.addTab(R.string.scr1194_tab_espionage, 0, true);
        this.addTab(R.string.scr1194_tab_counter_espionage, 1333, false);
    }

    @Override
    protected void doSearch() {
        App.navigate(1335);
    }

    @Override
    protected void doInfiltrate(String userId) {
        // The state is set before the command is sent, so it is already INFILTRATE_SENT when any
        // reply is handled.
        state = ScreenState.INFILTRATE_SENT;
        CMD1334.infiltrateInCapital(this, userId);
    }

    @Override
    protected void doShowAll(String userId) {
        Bundle parameters = new Bundle();
        // The "user id" key is also the callbackIdKey set in SCR1335 and the key SCR1336 sends to
        // 1339.
        parameters.putString("user id", userId);
        App.navigate(1336, parameters);
    }

    @Override
    protected String getUid() {
        return "1334";
    }

    @Override
    protected void navigateAfterSuccessfulInfiltrate(String attackResultsId) {
        Bundle parameters = new Bundle();
        // The attackResultsId from the infiltrate is passed on as "report id".
        parameters.putString("report id", attackResultsId);
        App.navigate(1338, parameters);
    }

}
