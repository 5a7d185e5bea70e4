/*
 * A home menu with a single entry, leading to screen 1045 with the attack icon.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1319 extends HomeScreen {

	public SCR1319() {
		title = R.string.scr1319_title;

	}

	@Override
	protected void addListItems() {
		addItem(1045, R.string.scr1319_item1, R.drawable.img_home_attack);

	}

	@Override
	protected String getUid() {
		return "1319";
	}
}
