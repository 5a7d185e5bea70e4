/*
 * Lists the players that capitulation can be offered to. onLoad asks CMD1104 to fill
 * MDL1104.capitulationOptions, and update hands that list to the ListScreenEx base, which calls
 * prepareItem for each row. A list-item click sends CMD1104.capitulate with the row's
 * player_users_id. The second tab switches to screen 1105.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1104;
import org.pelrirel.android.model.MDL1104;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

public class SCR1104 extends ListScreenEx<ModelItem> {

	static final String TAG = LogUtils.makeLogTag("SCR1104");

	public SCR1104() {
		model = new MDL1104();

		title = R.string.scr1104_title;
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.list_view_item_capitulation;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void onLoad() {
		CMD1104.doLoad(this);
	}

	@Override
	public void update() {
		MDL1104 mdl = (MDL1104) model;
		mListItems = mdl.capitulationOptions;
		// An empty list is drawn too, so no stale row is left to capitulate to.
		super.update();
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		CMD1104.capitulate(this, item.getString("player_users_id"));
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		// Only row 0 makes its header container visible; other rows leave it as inflated.
		if (position == 0) {
			view.findViewById(R.id.headerContainer).setVisibility(View.VISIBLE);
		}
		ImageView iconDiamonds = (ImageView) view.findViewById(R.id.icon_diamonds);
		Button btn = (Button) view.findViewById(R.id.btn_capitulate);
		// The button gets the item listener, not mClickListener, whose dispatchClick here is
		// empty.
		btn.setOnClickListener(mItemClickListener);
		ImageView iconRace = (ImageView) view.findViewById(R.id.icon_race);
		iconRace.setImageResource(IconUtils.getRaceIcon(item.getInt("player_race")));
		TextView plName = (TextView) view.findViewById(R.id.player_name);
		// Name and alliance are joined as "Name [Alliance]"; an empty alliance still prints "Name
		// []".
		plName.setText(item.getString("player_name") + " [" + item.getString("player_alliance")
				+ "]");
		TextView points = (TextView) view.findViewById(R.id.points);
		points.setText(item.getString("player_points"));
		TextView milPoints = (TextView) view.findViewById(R.id.mil_points);
		milPoints.setText(item.getString("player_military_points"));
		TextView capitCost = (TextView) view.findViewById(R.id.capit_cost);
		capitCost.setText(item.getString("capitulation_cost"));
		// On a first capitulation the cost text is still set, but the cost and its diamond icon
		// are hidden.
		if (((MDL1104) model).isFirstCapitulation) {
			iconDiamonds.setVisibility(View.GONE);
			capitCost.setVisibility(View.GONE);
		}
	}

	@Override
	protected void prepareScreen() {
		// Tab 0 marks this screen as current; history lives at 1105.
		addTab(R.string.ui_capitulate, 0, true);
		addTab(R.string.ui_history, 1105, false);
	}

	@Override
	protected String getUid() {
		return "1104";
	}

}
