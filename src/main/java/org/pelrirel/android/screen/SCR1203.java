/*
 * Recruit screen whose MDL1203 model is created in the constructor. Loading and both province
 * swipes call CMD1203.doLoad. A recruit request sends the unit id and count to CMD1203.recruit.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1203;
import org.pelrirel.android.model.MDL1203;
import org.pelrirel.android.utils.LogUtils;

public class SCR1203 extends RecruitUnitsBaseScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1203");

    public SCR1203() {
        title = R.string.scr1203_title;
        model = new MDL1203();
    }

    @Override
    protected void onLoad() {
        CMD1203.doLoad(this);
    }

    @Override
    protected void onRecruitUnit(String unitId, int recruitCount) {
        // The count goes out as decimal text; for example 25 becomes "25".
        CMD1203.recruit(this, unitId, Integer.toString(recruitCount));
    }

    @Override
    public void onProvinceRequestPrevious() {
        // Each swipe is followed by a reload, so the list matches the newly selected province.
        App.swipePrevious();
        CMD1203.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1203.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1203";
    }
}
