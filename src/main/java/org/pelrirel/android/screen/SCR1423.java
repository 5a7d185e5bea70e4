/*
 * Home-style screen with its own title and uid, whose addListItems adds nothing, so this class
 * contributes no list items.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1423 extends HomeScreen {

	public SCR1423() {
		title = R.string.scr1423_title;
	}

	@Override
	protected void addListItems() {
	}

	@Override
	protected String getUid() {
		return "1423";
	}
}
