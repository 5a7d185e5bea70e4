/*
 * Barracks home menu with two entries tied to screens 1214 and 1218. The training entry is kept in
 * itemTrainings for the base class.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1213 extends BarracksHomeScreen {

    public SCR1213() {
        title = R.string.scr1213_title;
    }

    @Override
    protected void addListItems() {
        addItem(1214, R.string.scr1213_item1, R.drawable.img_home_recruit);
        itemTrainings = addItem(1218, R.string.scr1213_item2, R.drawable.img_home_solders_in_training);
    }

    @Override
    protected String getUid() {
        return "1213";
    }

}
