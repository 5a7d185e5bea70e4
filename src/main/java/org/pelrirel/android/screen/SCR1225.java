/*
 * Recruit screen that sets up an MDL1225 model in the constructor. Loading and both province
 * swipes call CMD1225.doLoad. A recruit request sends the unit id and count to CMD1225.recruit.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1225;
import org.pelrirel.android.model.MDL1225;
import org.pelrirel.android.utils.LogUtils;

public class SCR1225 extends RecruitUnitsBaseScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1225");

    public SCR1225() {
        title = R.string.scr1225_title;
        model = new MDL1225();
    }

    @Override
    protected void onRecruitUnit(String unitId, int numOfUnits) {
        // The count travels as decimal text; for example 30 becomes "30".
        CMD1225.recruit(this, unitId, Integer.toString(numOfUnits));
    }

    @Override
    protected void onLoad() {
        CMD1225.doLoad(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        // A reload follows every swipe, so the screen shows the province that is now selected.
        App.swipePrevious();
        CMD1225.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1225.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1225";
    }

}
