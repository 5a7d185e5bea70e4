/*
 * Shows poll results: CMD1314 loads MDL1314, the header shows the poll content and each row shows
 * an option with its percentage. No footer layout is used and clicks are ignored.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1314;
import org.pelrirel.android.model.MDL1314;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1314 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1314");

	/**
	 * Reassigned from model on every update, so it always refers to whatever model currently
	 * holds.
	 */
	private MDL1314 mdl;

	public SCR1314() {
		title = R.string.scr1314_title;
		mHeaderLayout = R.layout.scr1314_header;
		mListItemLayout = R.layout.scr1314_listitem;
		mFooterLayout = NO_LAYOUT;
		model = new MDL1314();
		mdl = (MDL1314) model;
	}

	@Override
	protected void onLoad() {
		CMD1314.doLoad(this);
	}

	@Override
	public void update() {
		mdl = (MDL1314) model;
		mListItems = mdl.options;
		((TextView) mHeader.findViewById(R.id.scr1315_header)).setText(mdl.content);
		super.update();
	}

	@Override
	protected void setHeaderListeners(View header) {

	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void dispatchClick(int view_id) {

	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem model_item) {
	}

	/**
	 * The percent string gets "%" appended, so "42" becomes "42%"; a null value would appear as
	 * "null%".
	 */
	@Override
	protected void prepareItem(View item_view, int position, ModelItem model_item) {
		((TextView) item_view.findViewById(R.id.scr1314_option)).setText(model_item.getString("option"));
		((TextView) item_view.findViewById(R.id.scr1314_percent))
				.setText(new StringBuilder(String.valueOf(model_item.getString("percent"))).append("%").toString());
	}

	@Override
	protected String getUid() {
		return "1314";
	}
}
