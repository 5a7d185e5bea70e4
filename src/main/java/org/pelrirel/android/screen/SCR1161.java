/*
 * A dashboard menu of ten entries, all sharing the same icon, in which tapping any entry opens
 * screen 1162.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.AdapterView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class SCR1161 extends DashboardHomeScreen {
	public SCR1161() {
		title = R.string.scr1161_title;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The tapped position is ignored, so all ten entries lead to the same screen.
		App.navigate(1162);
	}

	@Override
	protected String getUid() {
		return "1161";
	}

	@Override
	protected void addListItems() {
		// Entries appear in the order of these calls, each pairing a string with the shared icon.
		addItem(R.string.scr1161_item1, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item2, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item3, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item4, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item5, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item6, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item7, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item8, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item9, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item10, R.drawable.img_home_deployment);
	}
}
