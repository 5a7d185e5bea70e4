/*
 * Archive list of news items loaded by CMD1054 into MDL1054.news; each row shows only the title
 * and timestamp. Tapping a row opens screen 1440 with that item's title, timestamp and content
 * packed by SCR1440.createArguments. Its tabs mirror SCR1053: the current tab points to 1053 and
 * this screen's archive tab carries 0 and true.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1054;
import org.pelrirel.android.model.MDL1054;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1054 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1054");
	public SCR1054() {
		super();
		title = R.string.scr1054_title;
		model = new MDL1054();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1054_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	protected void prepareScreen() {
		addTab(R.string.scr1054_tab_current, 1053, false);
		addTab(R.string.scr1054_tab_archive, 0, true);
	}

	protected void setHeaderListeners(View view) {
		// Do nothing.
	}

	protected void setFooterListeners(View view) {
		// Do nothing.
	}

	protected void dispatchClick(int viewId) {
		// Do nothing.
	}

	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
		// Content is not shown in the row, so it reaches the reader only through these arguments
		// to the detail screen.
		Bundle args = SCR1440.createArguments(item.getString("title"),
				item.getString("timestamp"), item.getString("content"));
		App.navigate(Integer.valueOf(1440),
				args);
	}

	@Override
	public void update() {
		MDL1054 mdl = (MDL1054) model;
		// The list base class draws these items after super.update, with prepareItem called per
		// row.
		mListItems = mdl.news;
		super.update();
	}

	protected void prepareItem(View view, int position, ModelItem item) {
		TextView title = (TextView) view.findViewById(R.id.news_title);
		title.setText(item.getString("title"));

		TextView timestamp = (TextView) view.findViewById(R.id.news_timestamp);
		// Shown as stored, without the brackets SCR1053 adds.
		timestamp.setText(item.getString("timestamp"));
	}

	protected void onLoad() {
		CMD1054.doLoad(this);
	}

	protected String getUid() {
		return "1054";
	}
}
