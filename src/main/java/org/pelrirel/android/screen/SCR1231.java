/*
 * Barracks home menu with two entries tied to screens 1232 and 1236. The training entry is kept in
 * itemTrainings for the base class.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1231 extends BarracksHomeScreen {

    public SCR1231() {
        title = R.string.scr1231_title;
    }

    @Override
    protected void addListItems() {
        addItem(1232, R.string.scr1231_item1, R.drawable.img_home_recruit);
        itemTrainings = addItem(1236, R.string.scr1231_item2, R.drawable.img_home_solders_in_training);
    }

    @Override
    protected String getUid() {
        return "1231";
    }
}
