/*
 * Lists the reliefs of one colony and opens the detail screen for a tapped entry. `onLoad()` reads
 * the colony id from the screen arguments and asks `CMD1185` to load. `update()` then shows the
 * model's `reliefs` list, and a tap hands the entry's `user_id` together with the colony id to
 * screen 1186.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1185;
import org.pelrirel.android.model.MDL1185;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * UID: 1185
 */
public class SCR1185 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1185");

	/**
	 * Holds the colony id from the arguments. It becomes null if the arguments lack `colony_id`,
	 * and stays "" when there are no arguments.
	 */
	private String colonyId = "";

	private static final String P_COLONY_ID = "colony_id";

	public SCR1185() {
		this.title = R.string.scr1185_title;
		this.model = new MDL1185();
		this.mHeaderLayout = NO_LAYOUT;
		this.mListItemLayout = R.layout.scr1185_listitem;
		this.mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View header) {
		// No Header Listeners
	}

	@Override
	protected void setFooterListeners(View footer) {
		// No Footer Listeners
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		Bundle bundle = new Bundle();
		// These keys match `SCR1186.P_USER_ID` and `P_COLONY_ID`, which that screen reads in its
		// `onLoad`.
		bundle.putString("p_user_id", item.getString("user_id"));
		bundle.putString("p_colony_id", colonyId);
		App.navigate(1186, bundle);
	}

	@Override
	public void update() {
		MDL1185 mdl = (MDL1185) model;
		// The list shares the model's list object rather than a copy.
		mListItems = mdl.reliefs;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		TextView txt = (TextView) view.findViewById(R.id.scr1185_player);
		txt.setText(item.getString("player"));
		txt = (TextView) view.findViewById(R.id.scr1185_asset);
		txt.setText(item.getString("asset"));
		txt = (TextView) view.findViewById(R.id.scr1185_distance);
		// Distance and upkeep each show a localized label, a space, then the value.
		txt.setText(getRealString(R.string.ui_distance) + " "
				+ item.getString("distance"));
		txt = (TextView) view.findViewById(R.id.scr1185_upkeep);
		txt.setText(getRealString(R.string.ui_upkeep) + " "
				+ item.getString("upkeep"));
	}

	@Override
	protected void onLoad() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			colonyId = bundle.getString(P_COLONY_ID);
		}
		CMD1185.doLoad(this, colonyId);
	}

	@Override
	protected String getUid() {
		return "1185";
	}

}
