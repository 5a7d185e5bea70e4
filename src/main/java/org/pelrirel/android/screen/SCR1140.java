/*
 * Shows the alliance resource totals in a header and a list of each player's donations. onLoad
 * runs CMD1140. update writes the four alliance totals from MDL1140, sets the donation list and
 * defers to the list base class, which calls prepareItem for each row. One tab links to screen
 * 1136 for donating.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1140;
import org.pelrirel.android.model.MDL1140;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1140 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1140");

	public SCR1140() {
		title = R.string.scr1140_title;
		model = new MDL1140();
		mHeaderLayout = R.layout.scr1140_header;
		mListItemLayout = R.layout.scr1140_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View header) {

	}

	@Override
	protected void setFooterListeners(View footer) {

	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	protected void prepareScreen() {
		// The donate tab targets uid 1136; this screen's own tab carries 0 and is marked active.
		addTab(R.string.tab_donate, 1136, false);
		addTab(R.string.tab_all_donations, 0, true);
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {

	}

	@Override
	public void update() {
		MDL1140 mdl = (MDL1140) model;

		((TextView) mHeader.findViewById(R.id.scr1140_amountwood))
				.setText(mdl.allianceWood);
		((TextView) mHeader.findViewById(R.id.scr1140_amountstone))
				.setText(mdl.allianceStone);
		((TextView) mHeader.findViewById(R.id.scr1140_amountiron))
				.setText(mdl.allianceIron);
		((TextView) mHeader.findViewById(R.id.scr1140_amountgold))
				.setText(mdl.allianceGold);
		// Assigned before super.update(), so that call sees the donations from this load.
		mListItems = mdl.donations;
		super.update();
	}

	@Override
	protected void prepareItem(View listItem, int position, ModelItem item) {

		((TextView) listItem.findViewById(R.id.scr1140_list_player))
				.setText(item.getString("player_name"));
		((TextView) listItem.findViewById(R.id.scr1140_list_percent))
				.setText(item.getString("percentage") + "%");
		((TextView) listItem.findViewById(R.id.scr1140_list_amountwood))
				.setText(item.getString("donated_wood"));
		((TextView) listItem.findViewById(R.id.scr1140_list_amountstone))
				.setText(item.getString("donated_stone"));
		((TextView) listItem.findViewById(R.id.scr1140_list_amountiron))
				.setText(item.getString("donated_iron"));
		((TextView) listItem.findViewById(R.id.scr1140_list_amountgold))
				.setText(item.getString("donated_gold"));
	}

	@Override
	protected void onLoad() {
		CMD1140.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1140";
	}

}
