/*
 * Home-style menu screen listing a single entry that navigates to screen 1099, with its title and
 * icon.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1098 extends HomeScreen {

	public SCR1098() {
		title = R.string.scr1098_title;
	}

	@Override
	protected String getUid() {
		return "1098";
	}

	@Override
	protected void addListItems() {
		addItem(1099, R.string.scr1098_item1, R.drawable.img_home_economy_statistics);
	}
}
