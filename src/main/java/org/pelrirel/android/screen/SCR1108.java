/*
 * Home-style menu whose three entries open screens 1109, 1113 and 1117, all using one image and
 * reusing scr1098 item strings.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1108 extends HomeScreen {

	public SCR1108() {
		title = R.string.scr1108_title;
	}

	@Override
	protected void addListItems() {
		addItem(1109, R.string.scr1098_item1, R.drawable.img_home_attack);
		addItem(1113, R.string.scr1098_item2, R.drawable.img_home_attack);
		addItem(1117, R.string.scr1098_item3, R.drawable.img_home_attack);

	}

	@Override
	protected String getUid() {
		return "1108";
	}

}
