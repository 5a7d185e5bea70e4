/*
 * HomeScreen with its own title and uid 1358, whose addListItems adds no items of its own.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1358 extends HomeScreen {

	public SCR1358() {
		title = R.string.scr1358_title;
	}

	@Override
	protected String getUid() {
		return "1358";
	}

	@Override
	protected void addListItems() {
	}

}
