/*
 * List screen of current news items that CMD1053 loads into MDL1053.news. update hands that list
 * to the list base class, and prepareItem fills each row's title, bracketed timestamp and body.
 * Its tabs mirror SCR1054: this screen's own tab carries 0 and true, and the other tab carries
 * 1054.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1053;
import org.pelrirel.android.model.MDL1053;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;

@UnderConstruction
public class SCR1053 extends ListScreenEx<ModelItem> {

	public SCR1053() {
		super();
		title = R.string.scr1053_title;
		model = new MDL1053();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1053_listitem;
		mFooterLayout = R.layout.scr1053_footer;
	}

	protected void prepareScreen() {
		// The selected tab uses 0 here, while SCR1054 puts 0 on its archive tab and points its
		// current tab at 1053.
		addTab(R.string.scr1054_tab_current, 0, true);
		addTab(R.string.scr1054_tab_archive, 1054, false);
	}

	protected void setHeaderListeners(View view) {
		// Do nothing.
	}

	protected void setFooterListeners(View view) {
		view.findViewById(R.id.scr1053_mark_as_read).setOnClickListener(
				mClickListener);
	}

	protected void dispatchClick(int viewId) {
		// Do nothing.
	}

	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
		// Do nothing.
	}

	@Override
	public void update() {
		MDL1053 mdl = (MDL1053) model;
		// Rows come from the news list the last load put into the model, so update must follow a
		// completed load.
		mListItems = mdl.news;
		super.update();
	}

	protected void prepareItem(View view, int position, ModelItem item) {
		TextView title = (TextView) view.findViewById(R.id.scr1053_news_title);
		title.setText(item.getString("title"));

		TextView timestamp = (TextView) view
				.findViewById(R.id.scr1053_news_timestamp);
		// The timestamp is wrapped in brackets, so a value "t" is shown as "[t]".
		timestamp.setText("[" + item.getString("timestamp") + "]");

		TextView body = (TextView) view.findViewById(R.id.scr1053_news_body);
		body.setText(item.getString("content"));
	}

	protected void onLoad() {
		CMD1053.doLoad(this);
	}

	protected String getUid() {
		return "1053";
	}
}
