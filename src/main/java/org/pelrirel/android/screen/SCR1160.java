/*
 * Lists army donations for the alliance, narrowed to one member after the user picks one. onLoad
 * loads the first list with an empty member id. update rebuilds the list of member names from
 * MDL1160 and shows the donations. Tapping the header text opens the picker dialog, screen 2500,
 * with those names. onDialogClosed maps the chosen index back into mdl.allianceMembers, shows that
 * member's name and reloads with the member's id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1160;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1160;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1160 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1160");
	/**
	 * Names are kept in the same order as mdl.allianceMembers, so a picker index maps straight
	 * back to a model item.
	 */
	private ArrayList<String> allianceMembers = new ArrayList<String>();
	private TextView playerTxt;
	/**
	 * Set only in onDialogClosed, from the chosen member's "id".
	 */
	private String chosenMemberId;

	public SCR1160() {
		title = R.string.scr1160_title;
		model = new MDL1160();
		mHeaderLayout = R.layout.scr1160_header;
		mListItemLayout = R.layout.scr1160_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View header) {
		playerTxt = (TextView) header.findViewById(R.id.scr1160_header_edit);
		playerTxt.setOnClickListener(mClickListener);
	}

	@Override
	protected void setFooterListeners(View footer) {

	}

	@Override
	protected void dispatchClick(int v) {
		Bundle args;
		switch (v) {
		case R.id.scr1160_header_edit:
			args = PickerDialog
					.createArgumentsBundle(
							getRealString(R.string.scr1160_alliance_member),
							"",
							getRealString(R.string.scr1160_choose),
							allianceMembers);
			App.navigate(2500, args);
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int index, ModelItem item) {

	}

	@Override
	public void update() {
		MDL1160 mdl = (MDL1160) model;
		// Cleared first so repeated updates do not pile up duplicate names.
		allianceMembers.clear();
		for (int i = 0; i < mdl.allianceMembers.size(); i++) {
			String name = mdl.allianceMembers.get(i).getString("name");
			allianceMembers.add(name);
		}

		// When there are no donations, the list is emptied so the previous rows are removed.
		if (mdl.armyDonations != null && mdl.armyDonations.size() > 0) {
			mListItems = mdl.armyDonations;
			super.update();
		} else {
			mListItems = new ArrayList<ModelItem>();
			super.update();
		}

	}

	@Override
	protected void prepareItem(View view, int index, ModelItem item) {
		((TextView) view.findViewById(R.id.scr1160_rally_point)).setText(
				getRealString(R.string.scr1160_rally_point) + " "
						+ item.getString("rally_point"));
		((TextView) view.findViewById(R.id.scr1160_date_time)).setText(item
				.getString("date_hour"));
		((TextView) view.findViewById(R.id.scr1160_count)).setText(
				getRealString(R.string.scr1160_count) + " "
						+ item.getString("count"));
		((TextView) view.findViewById(R.id.scr1160_net_worth)).setText(
				getRealString(R.string.scr1160_net_worth) + " "
						+ item.getObject("alliance_castle").getString("name"));
	}

	@Override
	protected String getUid() {
		return "1160";
	}

	@Override
	protected void onLoad() {
		CMD1160.doLoad(this, "");
	}

	@Override
	public void onDialogClosed(Bundle bundle) {
		MDL1160 mdl = (MDL1160) model;
		// A null bundle or a bundle without "dialog_name" is ignored and nothing reloads.
		if (bundle == null) {
			return;
		}

		final String dialogName = bundle.getString("dialog_name");
		if (dialogName == null) {
			return;
		}

		if (dialogName.equals("pickerDialog")) {
			// The index refers to the names sent to the picker; e.g. index 2 picks the third
			// member of the last update's list.
			ModelItem chosen = mdl.allianceMembers
					.get(bundle.getInt("resultIndex"));
			chosenMemberId = chosen.getString("id");
			playerTxt.setText(chosen.getString("name"));

			// The reload's update refreshes both the member names and the donation rows.
			CMD1160.doLoad(this, chosenMemberId);
		}
	}
}
