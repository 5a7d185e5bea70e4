/*
 * Home screen with a fixed title and two list entries, both added with id 0 and the same attack
 * icon.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1277 extends HomeScreen {

	public SCR1277() {
		title = R.string.scr1277_title;
	}

	@Override
	protected void addListItems() {
		addItem(0, R.string.scr1277_item1, R.drawable.img_home_attack);
		addItem(0, R.string.scr1277_item2, R.drawable.img_home_attack);
	}

	@Override
	protected String getUid() {
		return "1277";
	}

}
