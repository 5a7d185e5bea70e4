/*
 * Lists colonies that CMD1042 loads into an MDL1042 model. update hands the model's colonies to
 * the base list before it redraws. Each row shows the owner's race icon, name and alliance, points
 * and distance, plus a third line with the special resource and bonus. Tapping a row opens the map
 * at its x/y, and the footer button opens screen 1038.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1042;
import org.pelrirel.android.model.MDL1042;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

/**
 * Colonies list screen.
 */

public class SCR1042 extends ListScreenEx<ModelItem> {
	/**
	 * Bundle key declared for callers; the class itself reads no arguments.
	 */
	public static final String P_DISTANCE = "p_distance";

	public SCR1042() {
		title = R.string.scr1042_title;
		model = new MDL1042();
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
		// Map coordinates are the item's "x" and "y" strings, passed through unchanged.
		App.goToMap(itemModel.getString("x"), itemModel.getString("y"));
	}

	@Override
	public void update() {
		MDL1042 mdl = (MDL1042) model;
		// Set before super.update so the list shows the current colonies.
		mListItems = mdl.colonies;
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
		raceIcon.setImageResource(IconUtils.getRaceIcon(listItem.getInt("owner_race")));
		TextView name = (TextView) view.findViewById(R.id.list_view_item_search_line1_player);
		name.setText(listItem.getString("owner"));
		TextView alliance = (TextView) view.findViewById(R.id.list_view_item_search_line1_alliance);
		// Brackets are always added, so an empty alliance shows as "[  ]" rather than a blank
		// field.
		alliance.setText("[ " + listItem.getString("allinace") + " ]");

		TextView points = (TextView) view.findViewById(R.id.list_view_item_search_line2_points);
		points.setText(getRealString(R.string.scr1309_points) + ": " + listItem.getString("points"));
		TextView dist = (TextView) view.findViewById(R.id.list_view_item_search_line2_distnace);
		dist.setText(getRealString(R.string.scr1309_distance) + ": " + listItem.getString("distance"));

		TextView resource = (TextView) view.findViewById(R.id.list_view_item_search_line3_resource);
		resource.setText(listItem.getString("special_resource"));
		TextView percent = (TextView) view.findViewById(R.id.list_view_item_search_line3_percent);
		percent.setText(listItem.getString("bonus"));
	}

	@Override
	protected void onLoad() {
		// The load takes no page or filter arguments.
		CMD1042.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1042";
	}
}
