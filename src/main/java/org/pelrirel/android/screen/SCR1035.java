/*
 * Shows a second bookmark list held in MDL1035 as the other tab of the SCR1034 pair. Loading goes
 * through CMD1035, and update copies the model's bookmarks into the list. Tapping a row jumps
 * straight to that bookmark's position on the map; there is no selection or footer.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1035;
import org.pelrirel.android.model.MDL1035;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1035 extends ListScreenEx<ModelItem> {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1035");

	public SCR1035() {
		title = R.string.scr1035_title;
		model = new MDL1035();
		// NO_LAYOUT for both header and footer, so the empty listener setters below have nothing
		// to wire.
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1035_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void prepareScreen() {
		// The tabs mirror SCR1034: the first tab points to 1034 and this screen is the active
		// second tab.
		addTab(R.string.scr1034_tab1, 1034, false);
		addTab(R.string.scr1034_tab2, 0, true);
		hideActionBar();
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void dispatchClick(int clickedViewId) {
		switch (clickedViewId) {
		default:
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View clickedView, int position,
			ModelItem clickedItem) {
		// Unlike SCR1034, a tap does not select; it goes straight to the map with the row's
		// coordinates.
		App.goToMap(clickedItem.getString("pos_x"),
				clickedItem.getString("pos_y"));
	}

	@Override
	public void update() {
		MDL1035 model = (MDL1035) this.model;
		mListItems = model.bookmarks;
		super.update();
	}

	@Override
	protected void prepareItem(View v, int position, ModelItem item) {
		TextView tv = (TextView) v.findViewById(R.id.title);
		tv.setText(item.getString("name"));
		tv = (TextView) v.findViewById(R.id.distance);
		// The distance is prefixed by the localized label and a space, for example label
		// "Distance" and value "12" give "Distance 12".
		tv.setText(getRealString(R.string.ui_distance) + " "
				+ item.getString("distance"));
		// The name is written to both the title and the name views.
		tv = (TextView) v.findViewById(R.id.name);
		tv.setText(item.getString("name"));
	}

	@Override
	protected void onLoad() {
		CMD1035.doLoad(SCR1035.this);
	}

	@Override
	protected String getUid() {
		return "1035";
	}
}
