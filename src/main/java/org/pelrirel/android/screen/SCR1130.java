/*
 * Shows a grid of one user's units and explains a unit when its cell is tapped. prepareScreen
 * reads "user_id" and adds two tabs, passing the id on to screen 1449. onLoad loads the units
 * through CMD1130, and update binds MDL1130.units and the player name. Tapping a cell opens an
 * InfoDialog for that unit type and highlights the cell. The highlight is redrawn through
 * selectedItemPosition and notifyDataSetChanged.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1130;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1130;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NameUtils;

public class SCR1130 extends GridScreen<ModelItem> {

	/**
	 * Has no default value, so without a "user_id" argument it stays null. That null is then put
	 * into the tab bundle and passed to CMD1130.doLoad.
	 */
	private String userId;
	/**
	 * Holds the position of the highlighted cell, with -1 meaning none.
	 */
	private int selectedItemPosition;

	public SCR1130() {
		title = R.string.scr1130_title;
		mHeaderLayout = R.layout.scr1130_header;
		model = new MDL1130();

	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();

		if (args.getString("user_id") != null)
			userId = args.getString("user_id");
		Bundle tabArgs = new Bundle();
		tabArgs.putString("user_id", userId);
		addTab(R.string.io_allarmy_str_army_move,0,true);
		addTab(R.string.io_user_stats_str_trainings, 1449,false,tabArgs);
	}

	@Override
	public void update() {
		MDL1130 mdl = (MDL1130) model;
		mListItems = mdl.units;
		((TextView) mHeader.findViewById(R.id.scr1130_header_player))
				.setText(mdl.playerName);

		// Resetting on every update makes a freshly loaded grid start with no cell highlighted.
		selectedItemPosition = -1;

		super.update();
	}

	@Override
	protected void onLoad() {
		CMD1130.doLoad(this, userId);
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View arg1,
			final int position, final long arg3) {
		MDL1130 mdl = (MDL1130) model;
		// The position indexes mdl.units directly, which only matches because update binds that
		// same list as the grid items.
		ModelItem item = mdl.units.get(position);

		final InfoDialog dlg = InfoDialog.newInstance(
				IconUtils.getUnitIcon(item.getString("unit_type")),
				getRealString(NameUtils.getUnitName(item
						.getString("unit_type"))),
				NameUtils.getUnitDescription(item.getString("unit_type")));

		dlg.show(getFragmentManager(), "SCR1130Dialog");

		selectedItemPosition = position;
		// Rebinding the visible cells makes prepareItem paint the new highlight and drop the old
		// one.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void prepareItem(View v, int position, ModelItem item) {
		GridScreen.IconTag tag = (GridScreen.IconTag) v.getTag();
		tag.mIcon
				.setImageResource(IconUtils.getUnitIcon(item
						.getString("unit_type")));
		tag.mLabel.setText(item.getString("unit_count"));
		if (position == selectedItemPosition) {
			tag.mIconContainer.setBackgroundResource(R.drawable.img_unit_selected);
		} else {
			// Background resource 0 removes the highlight from any cell that is not the selected
			// position.
			tag.mIconContainer.setBackgroundResource(0);
		}
	}


}
