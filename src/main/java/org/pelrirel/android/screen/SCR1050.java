/*
 * Screen for choosing troop counts to donate to a castle. prepareScreen reads the castle id
 * argument and wires the footer controls to the shared ArmySelectionController. onLoad asks
 * CMD1050 to load that castle's data, and update shows the model's troops and distance. Selection
 * changes come back through onArmySelectionUpdated, which decides whether anything is selected.
 * doDonate sends only the nonzero counts and marks a request, so the next update navigates to
 * screen 1178.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1050;
import org.pelrirel.android.model.MDL1050;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1050 extends ArmySelectionController.ArmySelectionScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1050");

	protected GridView grid;
	protected ArmySelectionController mArmySelectionController;
	public static final String ARG_CASTLE_ID = "arg_castle_id";

	private boolean hasSelectedArmy = false;
	/**
	 * Stays "-1" when no ARG_CASTLE_ID argument is given; onLoad and doDonate pass the value on
	 * unchanged.
	 */
	private String castleId = "-1";
	private Button mBtnDonate;
	/**
	 * Set by doDonate and cleared by the next update, so the jump to screen 1178 happens once per
	 * donation request.
	 */
	private boolean donateRequested = false;
	private TextView distanceView;
	private MDL1050 mdl;
	private LinearLayout distanceAndTimeContainer;

	public SCR1050() {
		super();
		title = R.string.scr1050_title;
		model = new MDL1050();
		mdl = (MDL1050) model;
		mGridItemLayout = R.layout.grid_view_army_counts;
		mFooterLayout = R.layout.scr1050_footer;
		// The controller is built with this screen and the item keys "type" and "number"; doDonate
		// also keys its request map by "type".
		mArmySelectionController = new ArmySelectionController(this, "type",
				"number");
	}

	protected void onLoad() {
		CMD1050.doLoad(this, castleId);
	}

	public void update() {
		mdl = (MDL1050) model;
		// Checked before the list is refreshed, so a reload that follows a donation leaves this
		// screen instead of redrawing it.
		if (donateRequested) {
			donateRequested = false;
			App.navigate(Integer.valueOf(1178));
		}
		mListItems = mdl.troops;
		// distanceView is looked up in prepareScreen, so update must only run after prepareScreen.
		distanceView.setText(mdl.distance);
		// Selected counts are reset on each reload, so a selection made on the old troop list
		// never carries over to the new one.
		mArmySelectionController.resetSelectedCounts();
		super.update();
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(ARG_CASTLE_ID)) {
				castleId = args.getString(ARG_CASTLE_ID);
			}
		}

		mArmySelectionController.controlSeekBar(mFooter
				.findViewById(R.id.seek_bar_container));
		mArmySelectionController.controlResetButton(mFooter
				.findViewById(R.id.buttonReset));
		mArmySelectionController.controlAllButton(mFooter
				.findViewById(R.id.buttonAll));
		mArmySelectionController.addViewToHideOnSeekBarShow(mFooter
				.findViewById(R.id.buttons_container));
		distanceAndTimeContainer = (LinearLayout) mFooter
				.findViewById(R.id.distance_and_time_container);
		// Hidden at start; onArmySelectionUpdated shows it only once some troop has a nonzero
		// selection.
		distanceAndTimeContainer.setVisibility(View.GONE);
		distanceView = (TextView) mFooter.findViewById(R.id.txtDistance);

		mBtnDonate = (Button) mFooter.findViewById(R.id.buttonDonate);
		mBtnDonate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doDonate();
			}
		});
	}

	protected void doDonate() {
		// hasSelectedArmy reflects the last onArmySelectionUpdated call; without a selection the
		// user gets negative feedback and nothing is sent.
		if (hasSelectedArmy) {
			donateRequested = true;
			HashMap<String, String> selectedTroops = new HashMap<String, String>();
			ModelItem item;
			for (int i = 0; i < mdl.troops.size(); i++) {
				item = mdl.troops.get(i);
				String selected = item.getString("units selected");
				// Null, empty and "0" counts are skipped. For example, with selections "5", "0"
				// and "", the map holds only the first troop's type mapped to "5".
				if (selected != null && selected.length() > 0
						&& !selected.equals("0")) {
					selectedTroops.put(item.getString("type"), selected);
				}
			}
			CMD1050.doDonate(this, castleId, selectedTroops);
		} else {
			showNegativeFeedback(R.string.io_allarmy_str_not_selected_soldiers_to_move);
		}
	}

	@Override
	public void onArmySelectionUpdated() {
		// Recomputed from scratch on each call with the same test doDonate uses; the loop stops at
		// the first nonzero count.
		hasSelectedArmy = false;

		ModelItem item;
		for (int i = 0; i < mdl.troops.size(); i++) {
			item = mdl.troops.get(i);
			String selected = item.getString("units selected");
			if (selected != null && selected.length() > 0
					&& !selected.equals("0")) {
				hasSelectedArmy = true;
				break;
			}
		}

		distanceAndTimeContainer.setVisibility(hasSelectedArmy ? View.VISIBLE
				: View.GONE);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		mArmySelectionController.selectItem(position);
	}

	@Override
	public void prepareItem(View view, int position, ModelItem item) {
		mArmySelectionController.prepareGridItem(view, position, item);
	}

	public GridScreen.IconTag createTagForItem(View view, ModelItem item) {
		return mArmySelectionController.createIconTagForItem(view, item);
	}

	@Override
	protected String getUid() {
		return "1050";
	}
}
