/*
 * Lists nearby holdings that CMD1041 loads into an MDL1041 model. update feeds the model's
 * holdings to the base list, and prepareItem fills only the third row line with the holding's name
 * and distance. Tapping a row opens the map at its pos_x/pos_y, and the footer button opens screen
 * 1038.
 */
package org.pelrirel.android.screen;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1041;
import org.pelrirel.android.model.MDL1041;
import org.pelrirel.android.model.ModelItem;

/**
 * Nearby holdings list screen.
 * 
 */
public class SCR1041 extends ListScreenEx<ModelItem> {

	public SCR1041() {
		title = R.string.scr1041_title;
		model = new MDL1041();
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
		// Holdings use the "pos_x"/"pos_y" keys rather than the "x"/"y" keys of the player lists.
		App.goToMap(itemModel.getString("pos_x"), itemModel.getString("pos_y"));
	}

	@Override
	public void update() {
		MDL1041 mdl = (MDL1041) model;
		// Assigned before super.update so the base list draws the freshly loaded holdings.
		mListItems = mdl.holdings;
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
		// Hide line 2
		view.findViewById(R.id.list_view_item_search_line2).setVisibility(View.GONE);
		view.findViewById(R.id.list_view_item_search_line2).setVisibility(View.GONE);

		TextView rallyPoints = (TextView) view.findViewById(R.id.list_view_item_search_line3_resource);
		// The rally-points label carries the holding's "name" value and is made bold to stand out
		// from the distance beside it.
		rallyPoints.setText(getRealString(R.string.scr1041_rally_points) + ": " + listItem.getString("name"));
		rallyPoints.setTypeface(null, Typeface.BOLD);
		TextView dist = (TextView) view.findViewById(R.id.list_view_item_search_line3_percent);
		dist.setText(getRealString(R.string.scr1041_distance) + ": " + listItem.getString("distance"));
	}

	@Override
	protected void onLoad() {
		// The load takes no arguments, so the list does not depend on any bundle passed to the
		// screen.
		CMD1041.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1041";
	}

}
