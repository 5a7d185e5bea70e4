/*
 * Disband screen that loads through CMD1230 and sends the unit id and count, both as strings, when
 * units are disbanded; province swipes reload.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1230;

public class SCR1230 extends DisbandUnitsBaseScreen {

    public SCR1230() {
        title = R.string.scr1230_title;
    }

    @Override
    protected void onLoad() {
        CMD1230.doLoad(this);
    }

    @Override
    public void onDisbandUnits(String unitId, String unitCount) {
        // Only the request is sent here; the selection is left unchanged in this method.
        CMD1230.doDisband(this, unitId, unitCount);
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1230.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1230.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1230";
    }
}
