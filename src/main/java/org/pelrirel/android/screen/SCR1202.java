/*
 * Barracks home menu with two entries tied to screens 1203 and 1207. The training entry is kept in
 * itemTrainings for the base class.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1202 extends BarracksHomeScreen {

    public SCR1202() {
        title = R.string.scr1202_title;
    }

    @Override
    protected void addListItems() {
        addItem(1203, R.string.scr1202_item1, R.drawable.img_home_recruit);
        itemTrainings = addItem(1207, R.string.scr1202_item2, R.drawable.img_home_solders_in_training);
    }

    @Override
    protected String getUid() {
        return "1202";
    }
}
