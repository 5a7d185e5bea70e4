/*
 * Home menu screen with four entries. Each entry pairs a screen id (1342, 1346, 1350 or 1354) with
 * a label string and an icon, and they are added in that order.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1341 extends HomeScreen {

    public SCR1341() {
        this.title = R.string.scr1341_title;
    }

    @Override
    protected void addListItems() {
        addItem(1342, R.string.scr1341_item1, R.drawable.img_home_economy_constructions);
        addItem(1346, R.string.scr1341_item2, R.drawable.img_home_military_constructions);
        addItem(1350, R.string.scr1341_item3, R.drawable.img_home_defensive_constructions);
        addItem(1354, R.string.scr1341_item4, R.drawable.img_home_all_current_constructions);
    }

    @Override
    protected String getUid() {
        return "1341";
    }

}
