/*
 * A menu screen built on HomeScreen that sets a title and a footer layout. It adds three items
 * that pair the ids 1074, 1075 and 1076 with a label and an icon, and it reports 1073 as its id.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.test.annotation.UnderConstruction;

/**
 * Screen for "diplomacy" Imperia Online
 */

@UnderConstruction
public class SCR1073 extends HomeScreen {

    public SCR1073() {
        title = R.string.scr1073_title;
        mFooterLayout = R.layout.scr1073_footer;
	}

	@Override
	protected void addListItems() {
		addItem(1074, R.string.scr1073_item1, R.drawable.img_home_active_wars);
		addItem(1075, R.string.scr1073_item2, R.drawable.img_home_influence_range);
		addItem(1076, R.string.scr1073_item3, R.drawable.img_home_ended_wars);
	}

	@Override
	protected String getUid() {
		return "1073";
	}

}
