/*
 * Shows a paged list of players that CMD1039 loads for the current page into an MDL1039 model. The
 * page comes from the screen arguments in prepareScreen, and onLoad then passes it to the command.
 * update copies the model's players into mListItems before the base class redraws. prepareItem
 * fills each row with race icon, name, alliance, points and distance. Tapping a row opens the map
 * at the player's x/y, and the footer button opens screen 1038.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1039;
import org.pelrirel.android.model.MDL1039;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

/**
 * Players list screen.
 */

public class SCR1039 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1039");

	/**
	 * Bundle keys for this screen's arguments; this class reads MSG_PAGE and SCR1040 reads
	 * P_ALLIANCE_ID.
	 */
	public static final String P_ALLIANCE = "alliance_name";
	public static final String P_DISTANCE = "p_distance";
	public static final String P_RANGE = "p_range";
	public static final String P_ALLIANCE_ID = "alliance_id";
	public static final String MSG_PAGE = "page";
	/**
	 * Starts at "1" and is replaced in prepareScreen only when arguments exist; onLoad sends it to
	 * CMD1039.
	 */
	protected String page = "1";

	public SCR1039() {
		title = R.string.scr1039_title;
		model = new MDL1039();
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
		// Coordinates are passed as the raw "x" and "y" strings from the row's item.
		App.goToMap(itemModel.getString("x"), itemModel.getString("y"));
	}

	@Override
	public void update() {
		MDL1039 mdl = (MDL1039) model;
		// The list must be assigned before super.update so the base class renders the model's
		// current players.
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
		String allianceName = listItem.getString("alliance_name");
		// An empty alliance clears the field instead of showing "[]"; a name such as "Foo" becomes
		// "[Foo]".
		if (allianceName.length() != 0) {
			alliance.setText(String.format("[%s]", allianceName));
		} else {
			alliance.setText("");
		}

		TextView points = (TextView) view.findViewById(R.id.list_view_item_search_line2_points);
		points.setText(getRealString(R.string.scr1039_points) + ": " + listItem.getString("player_points"));

		// Set distance (in some cases there is no distance)
		if (listItem.getString("distance") != null 
				&& listItem.getString("distance").length() != 0) {
			// The distance view is looked up only when a distance exists; otherwise its text is
			// left as it was.
			TextView dist = (TextView) view.findViewById(R.id.list_view_item_search_line2_distnace);
			dist.setText(getRealString(R.string.scr1039_distance) + ": " + listItem.getString("distance"));
		}

		// Hide line 3
		view.findViewById(R.id.list_view_item_search_line3).setVisibility(View.GONE);
	}

	@Override
	protected void prepareScreen() {
		Bundle arg = getArguments();
		// With no arguments, page keeps its current value, "1" on a fresh screen.
		if (arg != null) {
			page = arg.getString(MSG_PAGE);
		}
	}

	@Override
	protected void onLoad() {
		CMD1039.doLoad(this, page);
	}

	@Override
	protected String getUid() {
		return "1039";
	}
}
