/*
 * Searches alliances and players through CMD1434 and shows both in one list. update tags each
 * model item with a "type" value, 1 for alliance and 2 for player, and creates section-title
 * items, 3 for alliances and 4 for players. It then rebuilds mListItems with players first and
 * alliances second, each group headed by its title only when it is non-empty. getActiveLayout and
 * prepareItem choose the row layout and filler from that type. A click opens alliance screen 1040
 * or moves the map to the player's position.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1434;
import org.pelrirel.android.model.MDL1434;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1434 extends SearchScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1434");
	private static final String TYPE = "type";
	private static final String P_NAME = "p_name";
	private static final String P_ID = "p_id";
	private static final String P_TYPE = "p_type";
	/**
	 * Starts empty and is set to P_TYPE in the constructor, alongside callbackNameKey and
	 * callbackIdKey.
	 */
	protected String callbackTypeKey = "";

	public SCR1434() {
		mListItemLayout = R.layout.layout_search_user_listview_item;
		model = new MDL1434();
		callbackNameKey = P_NAME;
		callbackIdKey = P_ID;
		callbackTypeKey = P_TYPE;
	}

	@Override
	public void update() {
		MDL1434 mdl = (MDL1434) model;
		// The list is cleared and rebuilt on every update, so the section titles added below
		// appear once per call.
		mListItems.clear();
		// The tags are written into the model items themselves as strings. prepareItem,
		// getActiveLayout and dispatchListItemClick read them back with getInt.
		for (ModelItem item : mdl.alliances) {
			item.put(TYPE, "1");
		}
		for (ModelItem item : mdl.players) {
			item.put(TYPE, "2");
		}
		// Title items carry only a type. prepareItem fills their text from string resources, and
		// getActiveLayout's default case gives them the section-header layout.
		ModelItem allianceSectionTitle = new ModelItem();
		allianceSectionTitle.put(TYPE, "3");
		ModelItem playerSectionTitle = new ModelItem();
		playerSectionTitle.put(TYPE, "4");

		// Example: 2 players and no alliances give [title 4, player, player]. Adding 1 alliance
		// gives [title 4, player, player, title 3, alliance].
		if (!mdl.players.isEmpty()) {
			mListItems.add(playerSectionTitle);
		}
		mListItems.addAll(mdl.players);
		if (!mdl.alliances.isEmpty()) {
			mListItems.add(allianceSectionTitle);
		}
		mListItems.addAll(mdl.alliances);

		// The base update runs only after mListItems has been fully rebuilt.
		super.update();
	}

	@Override
	public void performSearch(String key) {
		CMD1434.doLoad(this, key);
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		int type = item.getInt(TYPE);
		// Types 3 and 4 set the same header view with different text, and any other type leaves
		// the view as inflated.
		switch (type) {
		case 1:
			prepareAllianceItem(view, position, item);
			break;
		case 2:
			preparePlayerItem(view, position, item);
			break;
		case 3:
			((TextView) view.findViewById(R.id.scr1434_section_header))
					.setText(getRealString(R.string.io_aliances_str_alliances));
			break;
		case 4:
			((TextView) view.findViewById(R.id.scr1434_section_header))
					.setText(getRealString(R.string.io_aliances_str_players));
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		// Section titles, types 3 and 4, match no case and take no action.
		switch (item.getInt(TYPE)) {
		case 1:
			Bundle args = new Bundle();
			args.putString("alliance_id", item.getString("id"));
			// The soft keyboard is hidden before the screen leaves for 1040 with the alliance id,
			// which the player branch doesn't do.
			hideSoftKeyboard();
			App.navigate(1040, args);
			break;
		case 2:
			// Player rows move the map to the player's pos_x and pos_y strings.
			App.goToMap(item.getString("pos_x"),
					item.getString("pos_y"));
			break;
		}
	}

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		int type = item.getInt(TYPE);
		int activeLayout;
		switch (type) {
		case 1:
			activeLayout = R.layout.layout_search_alliance_listview_item;
			break;
		case 2:
			activeLayout = R.layout.layout_search_user_listview_item;
			break;
		// Any type other than 1 or 2, which covers both title types, uses the section-header
		// layout.
		default:
			activeLayout = R.layout.scr1434_section_header;
			break;
		}
		return activeLayout;
	}

	/**
	 * Fills an alliance row with the name, the member count followed by a comma (for example
	 * "12,"), and the points formatted with spaces.
	 */
	private void prepareAllianceItem(View view, int position, ModelItem item) {
		((TextView) view.findViewById(R.id.searchlist_textview_name))
				.setText(item.getString("name"));
		((TextView) view.findViewById(R.id.searchlist_textview_members))
				.setText(String.format("%s,",
						item.getString("members")));
		((TextView) view.findViewById(R.id.searchlist_textview_points))
				.setText(NumberUtils.formatNumberWithSpaces(item
						.getString("points")));
	}

	private void preparePlayerItem(View view, int position, ModelItem item) {
		String playerName = item.getString("name");
		String allianceName = item.getString("alliance_name");
		// With an empty alliance_name only the player name shows. Otherwise the row reads "Name
		// [Alliance]".
		String displayString = allianceName.length() == 0 ? playerName : String
				.format("%s [%s]", playerName, allianceName);

		((TextView) view.findViewById(R.id.searchlist_textview_name))
				.setText(displayString);

		// Display the correct icon for the user`s race
		ImageView imgRace = (ImageView) view.findViewById(R.id.img_race);
		// IconUtils.getRaceIcon maps the integer player_race to a drawable resource id.
		int race = IconUtils.getRaceIcon(item.getInt("player_race"));
		imgRace.setImageResource(race);

		((TextView) view.findViewById(R.id.searchlist_textview_points))
				.setText(NumberUtils.formatNumberWithSpaces(item.getString("points")));
		((TextView) view.findViewById(R.id.label_distance))
				.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.searchlist_textview_distance))
				.setText(NumberUtils.formatNumberWithSpaces(item
						.getString("distance")));
	}

	@Override
	protected String getUid() {
		return "1434";
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.str_mobile_no_results);
	}
}
