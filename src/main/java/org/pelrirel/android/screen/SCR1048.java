/*
 * Dashboard screen listing three entries that share the deployment icon; tapping any entry opens
 * screen 1319, whatever its position.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.AdapterView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class SCR1048 extends DashboardHomeScreen {

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        App.navigate(1319);
    }

	@Override
	protected void addListItems() {
		// Labels come from the scr1161 string resources, in this order.
		addItem(R.string.scr1161_item1, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item2, R.drawable.img_home_deployment);
		addItem(R.string.scr1161_item3, R.drawable.img_home_deployment);
	}

	@Override
	protected String getUid() {
		return "1048";
	}
}
