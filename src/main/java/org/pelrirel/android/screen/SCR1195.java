/*
 * Espionage screen for the current province, backed by an MDL1195 model that CMD1195.doLoad fills
 * on first load and again after each province swipe. Its actions only navigate. Search opens
 * screen 1196. Infiltrating a player opens screen 1199 with the player id under "user id" and
 * is_infiltrate set to true. Showing all opens screen 1197 with the id. SCR1199 reads those two
 * keys back in its onLoad to decide which request to send.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1195;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1195;
import org.pelrirel.android.utils.LogUtils;

public class SCR1195 extends EspionageScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1195");

    public SCR1195() {
        title = R.string.scr1195_title;
    }

    @Override
    public BaseModel createModel() {
        return new MDL1195();
    }

    @Override
    public void onProvinceRequestNext() {
        // The swipe comes first, so the load that follows is issued after the province has
        // changed.
        App.swipeNext();
        CMD1195.doLoad(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1195.doLoad(this);
    }

    @Override
    protected void onLoad() {
        CMD1195.doLoad(this);

    }

    @Override
    protected void prepareScreen() {
        // espionage tab stays on this screen, counter espionage opens screen 1194
        addTab(R.string.scr1194_tab_espionage, 0, true);
        addTab(R.string.scr1194_tab_counter_espionage, 1194, false);
    }

    @Override
    protected void doSearch() {
        App.navigate(1196);
    }

    @Override
    protected void doInfiltrate(String playerId) {
        // No command is sent here: the infiltration request itself is made later by screen 1199
        // through CMD1195.infiltrateInCapital.
        navigateAfterSuccessfulInfiltrate(playerId);
    }

    @Override
    protected void navigateAfterSuccessfulInfiltrate(String playerId) {
        Bundle args = new Bundle();
        args.putString("user id", playerId);
        args.putBoolean("is_infiltrate", true);
        App.navigate(1199, args);

    }

	@Override
	protected void doShowAll(String id) {
		Bundle args = new Bundle();
        args.putString("user id", id);
		App.navigate(1197, args);
	}

    @Override
    protected String getUid() {
        return "1195";
    }

}
