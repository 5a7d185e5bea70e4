/*
 * Shows one army sent to a colony, with details in the header and unit counts by type in a grid,
 * and lets the user recall it when the model allows. The colony and user ids come from the
 * arguments that SCR1156 passes. onLoad calls CMD1157.doLoad, and update fills the header and grid
 * from MDL1157. A recall sets armyRecalled and calls CMD1157.doRecall; the next update then
 * navigates back to screen 1156 with the colony id instead of drawing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1157;
import org.pelrirel.android.model.MDL1157;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public class SCR1157 extends GridScreen<ModelItem> {
	private MDL1157 mdl;
	public static final String ARG_COLONY_ID = "colony_id";
	public static final String ARG_USER_ID = "user_id";
	/**
	 * Empty until prepareScreen runs; a bundle without a key overwrites the value with null.
	 */
	protected String colonyId = "";
	protected String userId = "";

	public SCR1157() {
		title = R.string.scr1157_title;
		mFooterLayout = R.layout.screen_layout_1157_footer;
		mHeaderLayout = R.layout.screen_layout_1157_header;
		model = new MDL1157();
		// Typed alias of model, used by dispatchClick to read the army id for a recall.
		mdl = (MDL1157) model;
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null) {
			colonyId = args.getString(ARG_COLONY_ID);
			userId = args.getString(ARG_USER_ID);
		}
	}

	@Override
	protected void dispatchClick(int v) {
		switch (v) {
		case R.id.recall:
			// Set before the command so the update that follows the recall takes the navigation
			// branch.
			armyRecalled = true;
			CMD1157.doRecall(this, userId, colonyId, mdl.armyId);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	/**
	 * Read by update to pick between navigating back and drawing the data.
	 */
	private boolean armyRecalled = false;

	@Override
	protected void onLoad() {
		CMD1157.doLoad(this, colonyId, userId);
	}

	@Override
	public void update() {
		if (armyRecalled) {
			Bundle args = new Bundle();
			args.putString(ARG_COLONY_ID, colonyId);
			App.navigate(1156, args);
			return;
		} else {
			mdl = (MDL1157) model;
			mListItems = mdl.sentArmy;
			// The click listener is attached only when recall is allowed; otherwise the whole
			// footer is hidden, so the recall button cannot be pressed.
			if (mdl.canRecall) {
				mFooter.findViewById(R.id.recall).setOnClickListener(
						mClickListener);
			} else {
				mFooter.setVisibility(View.GONE);
			}

			TextView lb_owner = (TextView) mHeader
					.findViewById(R.id.scr1157_lb_owner);
			TextView terrainType = (TextView) mHeader
					.findViewById(R.id.scr1157_terrain_type);
			TextView distance = (TextView) mHeader
					.findViewById(R.id.scr1157_distance);
			TextView scr1157_army_owner = (TextView) mHeader
					.findViewById(R.id.scr1157_army_owner);
			TextView scr1157_army_count = (TextView) mHeader
					.findViewById(R.id.scr1157_army_count);
			TextView scr1157_date_arrival = (TextView) mHeader
					.findViewById(R.id.scr1157_date_arrival);

			// Label, a space and the owner, e.g. "<colony label> <owner>".
			lb_owner.setText(getRealString(R.string.scr1157_colony) + " "
					+ mdl.logisticBaseOwner);
			terrainType.setText(mdl.terrainType);
			distance.setText(mdl.distance);
			scr1157_army_owner
					.setText(getRealString(R.string.io_colonies_str_army_owner)
							+ ": " + mdl.armyOwner);
			scr1157_army_count
					.setText(getRealString(R.string.io_monitor_str_count) + ": "
							+ mdl.count);
			scr1157_date_arrival.setText(mdl.dateArrival);

			super.update();
		}
	}

	@Override
	public void prepareItem(View v, int index, ModelItem item) {
		// Relies on the cell's tag being a GridScreen.IconTag, as the cast fails otherwise.
		GridScreen.IconTag tag = (IconTag) v.getTag();
		// The icon is chosen from the unit type and the label shows that type's count.
		tag.mIcon.setImageResource(IconUtils.getUnitIcon(item
				.getString("type")));
		tag.mLabel.setText(item.getString("count"));
	}

	@Override
	protected String getUid() {
		return "1157";
	}
}
