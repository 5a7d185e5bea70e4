/*
 * Lets the player pick how many units of each type to send to a colony, then submits that choice.
 * prepareScreen reads the colony id from the arguments and wires the footer and header views.
 * onLoad fetches the target and the available units through CMD1155, and update fills the header
 * and grid from MDL1155. Grid taps, the seek bar and the reset and all buttons go to an
 * ArmySelectionController, which calls back onArmySelectionUpdated so the send button knows
 * whether anything is chosen. After a send, the next update shows feedback and navigates away
 * instead of redrawing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.LinkedHashMap;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1155;
import org.pelrirel.android.model.MDL1155;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1155 extends ArmySelectionController.ArmySelectionScreen {
	private TextView txtName;
	private TextView txtTerrainType;
	private TextView txtDistance;
	private ToggleButton toggleHideName;
	private Button mBtnSend;
	/**
	 * Recomputed only in onArmySelectionUpdated, so it stays false until the controller first
	 * reports a change; while false, the send button shows negative feedback.
	 */
	private boolean hasSelectedArmy = false;

	private static final String TAG = LogUtils.makeLogTag("SCR1155");
	/**
	 * Set just before the send command so the next update is handled as the send's result rather
	 * than a data reload.
	 */
	private boolean armySendRequested = false;
	public static final String ARG_COLONY_ID = "colony id";

	/**
	 * Kept as "-1" when there are no arguments or the bundle lacks the colony id.
	 */
	private String colonyId = "-1";

	protected ArmySelectionController mArmySelectionController;

	public SCR1155() {
		model = new MDL1155();
		title = R.string.scr1155_title;
		mHeaderLayout = R.layout.scr1155_header;
		mFooterLayout = R.layout.scr1155_footer;
		mGridItemLayout = R.layout.grid_view_army_counts;
		mArmySelectionController = new ArmySelectionController(
			this, "type", "count");
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null) {
			colonyId = args.getString(ARG_COLONY_ID) != null ? args
					.getString(ARG_COLONY_ID) : "-1";
		}

		// mFooter and mHeader must already be inflated here, since every control below is looked
		// up through them.
		mArmySelectionController.controlSeekBar(mFooter
				.findViewById(R.id.seek_bar_container));
		mArmySelectionController.controlResetButton(mFooter
				.findViewById(R.id.buttonReset));
		mArmySelectionController.controlAllButton(mFooter
				.findViewById(R.id.buttonAll));
		// The button row is registered so the controller can hide it while the seek bar is
		// visible.
		mArmySelectionController.addViewToHideOnSeekBarShow(mFooter
				.findViewById(R.id.buttons_container));

		toggleHideName = (ToggleButton) mFooter
				.findViewById(R.id.toggle_hide_name);

		mBtnSend = (Button) mFooter.findViewById(R.id.buttonSend);
		mBtnSend.setOnClickListener(mClickListener);

		txtName = (TextView) mHeader.findViewById(R.id.txt_name);
		txtTerrainType = (TextView) mHeader.findViewById(R.id.txt_terrain_type);
		txtDistance = (TextView) mHeader.findViewById(R.id.txt_distance);
	}

	@Override
	protected String getUid() {
		return "1155";
	}

	@Override
	protected void onLoad() {
		CMD1155.doLoad(this, colonyId);
	}

	@Override
	public void update() {
		if (armySendRequested) {
			// Cleared before navigating, so a later update on this instance redraws data instead
			// of repeating the success path.
			armySendRequested = false;
			showPositiveFeedback(R.string.io_colonies_str_army_send_ok);
			App.navigate(1178);
		} else {
			MDL1155 mdl = (MDL1155) model;
			txtName.setText(mdl.sendTo);
			txtTerrainType.setText(mdl.terrainType);
			txtDistance.setText(mdl.distance);
			mListItems = mdl.armyToSend;

			// Selections are reset before super.update redraws the grid, so counts chosen before a
			// reload are not carried over.
			mArmySelectionController.resetSelectedCounts();
			super.update();
		}
	}

	@Override
	protected void dispatchClick(int v) {
		switch (v) {
		case R.id.buttonSend:
			if (hasSelectedArmy) {
				doSend();
			} else {
				showNegativeFeedback(R.string.io_colonies_str_can_not_send_zeroArmy);
			}
			break;
		default:
			break;
		}
	}

	protected void doSend() {
		// LinkedHashMap keeps the grid order of unit types; if two items share a type, the later
		// count replaces the earlier one.
		final Map<String, String> typeToCount = new LinkedHashMap<String, String>();
		MDL1155 mdl = (MDL1155) model;
		for (int i = 0; i < mdl.armyToSend.size(); i++) {
			ModelItem item = mdl.armyToSend.get(i);
			String selected = item.getString("units selected");
			// Null, empty and "0" counts are left out; for items with counts "3", "0" and "", only
			// the first type is sent.
			if (selected != null && selected.length() > 0
					&& !selected.equals("0")) {
				typeToCount.put(item.getString("type"), selected);
			}
		}

		armySendRequested = true;
		// The hide-name toggle is sent as the text "true" or "false".
		CMD1155.doSend(this, colonyId,
				Boolean.toString(toggleHideName.isChecked()), typeToCount);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		mArmySelectionController.selectItem(position);
	}

	@Override
	public void prepareItem(View view, int index, ModelItem item) {
		mArmySelectionController.prepareGridItem(view, index, item);
	}

	@Override
	public GridScreen.IconTag createTagForItem(View v, ModelItem item) {
		return mArmySelectionController.createIconTagForItem(v, item);
	}

	@Override
	public void onArmySelectionUpdated() {
		MDL1155 mdl = (MDL1155) model;
		hasSelectedArmy = false;
		// Uses the same non-zero test as doSend and stops at the first match, so sending is
		// allowed exactly when doSend would put at least one entry in its map.
		for (int i = 0; i < mdl.armyToSend.size(); i++) {
			String selected = mdl.armyToSend.get(i).getString("units selected");
			if (selected != null && selected.length() > 0
					&& !selected.equals("0")) {
				hasSelectedArmy = true;
				break;
			}
		}
	}
}
