/*
 * Shows a player search result list that CMD1043 loads into an MDL1043 model. update assigns the
 * model's players to the base list before it redraws. Each row shows race icon, name, bracketed
 * alliance, points and distance, with the third line hidden. Tapping a row opens the map at its
 * x/y, and the footer button opens screen 1038.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1043;
import org.pelrirel.android.model.MDL1043;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

/**
 * Players search screen.
 * 
 */
public class SCR1043 extends ListScreenEx<ModelItem> {
	/**
	 * Bundle keys declared for callers; this class reads no arguments.
	 */
	public static final String P_DISTANCE = "p_distance";
	public static final String P_POINTS = "p_points";

	public SCR1043() {
		title = R.string.scr1043_title;
		model = new MDL1043();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.list_view_item_search;
		mFooterLayout = R.layout.list_view_search_footer;
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.list_view_search_footer_btn:
			App.navigate(1038);
			break;
		default:
			break;
		}
	}

	@Override
	protected void setHeaderListeners(View view) {
		// Nothing;
	}

	@Override
	protected void setFooterListeners(View view) {
		view.findViewById(R.id.list_view_search_footer_btn).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem itemModel) {
		// Coordinates are the row item's "x" and "y" strings.
		App.goToMap(itemModel.getString("x"), itemModel.getString("y"));
	}

	@Override
	public void update() {
		MDL1043 mdl = (MDL1043) model;
		// Must be set before super.update so the base list renders the loaded players.
		mListItems = mdl.players;
		super.update();
	}

	/**
	 * Prepare list item (layout and fields).
	 * @param view
	 * @param position
	 * @param listItem
	 */
	@Override
	protected void prepareItem(View view, int position, ModelItem listItem) {
		ImageView raceIcon = (ImageView) view.findViewById(R.id.list_view_item_search_line1_icon_race);
		raceIcon.setImageResource(IconUtils.getRaceIcon(listItem.getInt("player_race")));
		TextView name = (TextView) view.findViewById(R.id.list_view_item_search_line1_player);
		name.setText(listItem.getString("player_name"));
		TextView alliance = (TextView) view.findViewById(R.id.list_view_item_search_line1_alliance);
		// Brackets are added even for an empty alliance, which shows as "[  ]".
		alliance.setText("[ " + listItem.getString("alliance_name") + " ]");

		TextView points = (TextView) view.findViewById(R.id.list_view_item_search_line2_points);
		points.setText(getRealString(R.string.scr1043_points) + ": " + listItem.getString("player_points"));
		TextView dist = (TextView) view.findViewById(R.id.list_view_item_search_line2_distnace);
		// The distance is written on every row, even when the item has none, unlike SCR1039, which
		// skips it.
		dist.setText(getRealString(R.string.scr1043_distance) + ": " + listItem.getString("distance"));

		// Hide line 3
		view.findViewById(R.id.list_view_item_search_line3).setVisibility(View.GONE);
	}

	@Override
	protected void onLoad() {
		// Always requests page "1"; the screen has no page argument.
		CMD1043.doLoad(this, "1");
	}

	@Override
	protected String getUid() {
		return "1043";
	}
}
