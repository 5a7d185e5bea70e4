/*
 * Lists the reliefs received by the current settlement, one row per item showing sender and date.
 * onLoad asks CMD1376 to load for App's current settlement id. update points mListItems at the
 * model's reliefs list and then runs the base update. Tapping a row opens screen 1377 for that
 * sender.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1376;
import org.pelrirel.android.model.MDL1376;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1376 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1376");

	/**
	 * There is no header or footer layout; only the list item layout is inflated for this screen.
	 */
	public SCR1376() {
		title = R.string.scr1376_title;
		model = new org.pelrirel.android.model.MDL1376();
		mHeaderLayout = ListScreenEx.NO_LAYOUT;
		mListItemLayout = R.layout.scr1376_listitem;
		mFooterLayout = ListScreenEx.NO_LAYOUT;
	}

	private static final String P_COLONY_ID = "p_colony_id";

	private String colonyId = "";

	@Override
	protected void setHeaderListeners(View mHeader) {

	}

	@Override
	protected void setFooterListeners(View mFooter) {

	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	protected void dispatchListItemClick(View v, int pos, ModelItem item) {
		// Opens 1377 for the tapped row. The row's user_id goes under the key 1377 reads.
		Bundle bundle = new Bundle();
		bundle.putString("p_user_id", item.getString("user_id"));
		App.navigate(1377, bundle);
	}

	@Override
	public void update() {
		MDL1376 mdl = (MDL1376) model;
		// This is set before super.update() runs, so whatever the base update does with mListItems
		// sees the reliefs from this load.
		mListItems = mdl.reliefs;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int pos, ModelItem item) {
		((TextView) view.findViewById(R.id.scr1376_player)).setText(item
				.getString("from"));
		((TextView) view.findViewById(R.id.scr1376_date)).setText(item
				.getString("date_sent"));
	}

	@Override
	protected void onLoad() {
		CMD1376.doLoad(this, App.getCurrentSettlementId());
	}

	@Override
	protected String getUid() {
		return "1376";
	}

}
