/*
 * Disband screen that loads through CMD1208 and sends disband requests with unit id and count as
 * strings; every province swipe reloads.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1208;

public class SCR1208 extends DisbandUnitsBaseScreen {

    public SCR1208() {
        title = R.string.scr1208_title;
    }

    @Override
    protected void onLoad() {
        CMD1208.doLoad(this);
    }

    @Override
    public void onDisbandUnits(String unitId, String unitCount) {
        CMD1208.doDisband(this, unitId, unitCount);
        // The selection is cleared as soon as the request is sent, without waiting for its result.
        removeSelection();
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1208.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1208.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1208";
    }
}
