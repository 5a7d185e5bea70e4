/*
 * Barracks home menu with two entries tied to screens 1225 and 1229. The training entry is kept in
 * itemTrainings for the base class.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1224 extends BarracksHomeScreen {

    public SCR1224() {
        title = R.string.scr1224_title;
    }

    @Override
    protected void addListItems() {
        addItem(1225, R.string.scr1224_item1, R.drawable.img_home_recruit);
        itemTrainings = addItem(1229, R.string.scr1224_item2, R.drawable.img_home_solders_in_training);
    }

    @Override
    protected String getUid() {
        return "1224";
    }

}
