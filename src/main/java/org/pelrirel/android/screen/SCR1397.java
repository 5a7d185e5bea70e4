/*
 * Home menu screen with its own title and no list entries, since addListItems adds nothing.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1397 extends HomeScreen {

	public SCR1397() {
		title = R.string.scr1397_title;
	}

	@Override
	protected void addListItems() {
	}

	@Override
	protected String getUid() {
		return "1397";
	}
}
