/*
 * Menu screen built on HomeScreen; addListItems pairs each target screen id, 1289 to 1292, with
 * its label string and icon drawable.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1288 extends HomeScreen {
	public SCR1288() {
		title = R.string.scr1288_title;
	}

	@Override
	protected void addListItems() {
		addItem(1289, R.string.scr1288_item1, R.drawable.img_home_sell_resources);
		addItem(1290, R.string.scr1288_item2, R.drawable.img_home_buy_resources);
		addItem(1291, R.string.scr1288_item3, R.drawable.img_home_my_offers);
		addItem(1292, R.string.scr1288_item4, R.drawable.img_home_imperial_merchant);
	}

	@Override
	protected String getUid() {
		return "1288";
	}
}
