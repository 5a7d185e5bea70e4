/*
 * Unit upgrade screen that loads through CMD1209. An upgrade sends the current unit, the target
 * unit and the count to CMD1209.doUpgrade. Province swipes reload the data.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1209;
import org.pelrirel.android.utils.LogUtils;

public class SCR1209 extends UpgradeUnitsBaseScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1209");

    public SCR1209() {
        title = R.string.scr1209_title;
    }

    @Override
    protected void onLoad() {
        CMD1209.doLoad(this);
    }

    @Override
    protected void onUpgradeUnit(String unitBefore, String unitAfter, int unitCount) {
        // The int count is turned into decimal text, e.g. 12 gives "12", because the command takes
        // it as a string.
        CMD1209.doUpgrade(this, unitBefore, unitAfter, Integer.toString(unitCount));
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1209.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1209.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1209";
    }
}
