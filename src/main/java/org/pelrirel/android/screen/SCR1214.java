/*
 * Recruit screen that creates its MDL1214 model in the constructor. Loading and both province
 * swipes call CMD1214.doLoad. A recruit request sends the unit type and count to CMD1214.recruit.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1214;
import org.pelrirel.android.model.MDL1214;
import org.pelrirel.android.utils.LogUtils;

public class SCR1214 extends RecruitUnitsBaseScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1214");


    public SCR1214() {
        title = R.string.scr1214_title;
        model = new MDL1214();
    }

    @Override
    protected void onRecruitUnit(String unitType, int numOfUnits) {
        // numOfUnits is sent as decimal text; for example 40 becomes "40".
        CMD1214.recruit(this, unitType, Integer.toString(numOfUnits));
    }

    @Override
    protected void onLoad() {
        CMD1214.doLoad(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        // After each swipe the screen reloads, so its data follows the newly selected province.
        App.swipePrevious();
        CMD1214.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1214.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1214";
    }
}
