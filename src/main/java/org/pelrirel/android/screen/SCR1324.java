/*
 * Lists reliefs near the current settlement. onLoad asks CMD1324 for the reliefs of
 * App.getCurrentSettlementId(), and update hands the model's reliefs to ListScreenEx. prepareItem
 * then fills each row with player, asset, distance and upkeep. Tapping a row opens screen 1325 for
 * that row's user. There is no header or footer, so the listener hooks and dispatchClick take no
 * action.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1324;
import org.pelrirel.android.model.MDL1324;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1324 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1324");

	public SCR1324() {
		title = R.string.scr1324_title;
		model = new MDL1324();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1324_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void dispatchClick(int viewID) {
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {
		Bundle data = new Bundle();
		// The row's "user_id" is passed on under the key "p_user_id".
		data.putString("p_user_id", item.getString("user_id"));
		App.navigate(Integer.valueOf(1325), data);
	}

	@Override
	public void update() {
		MDL1324 mdl = (MDL1324) model;
		// The list uses the model's reliefs list itself; super.update then redraws the rows.
		mListItems = mdl.reliefs;
		super.update();
	}

	@Override
	protected void prepareItem(View itemView, int position, ModelItem item) {
		TextView tview1 = (TextView) itemView.findViewById(R.id.scr1324_player);
		tview1.setText(item.getString("player"));

		TextView tview2 = (TextView) itemView.findViewById(R.id.scr1324_asset);
		tview2.setText(item.getString("asset"));

		TextView tview3 = (TextView) itemView
				.findViewById(R.id.scr1324_distance);
		// Distance and upkeep are each prefixed with their localized label and ": ", so a distance
		// of "12" shows as the label, a colon, a space and "12".
		tview3.setText(getRealString(R.string.scr1324_distance)
				+ ": " + item.getString("distance"));

		TextView tview4 = (TextView) itemView.findViewById(R.id.scr1324_upkeep);
		tview4.setText(getRealString(R.string.scr1324_upkeep)
				+ ": " + item.getString("upkeep"));
	}

	@Override
	protected void onLoad() {
		CMD1324.doLoad(this, App.getCurrentSettlementId());
	}

	@Override
	protected String getUid() {
		return "1324";
	}

}
