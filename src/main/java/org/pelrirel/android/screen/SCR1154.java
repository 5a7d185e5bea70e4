/*
 * Lists the colonies of an alliance member chosen in a picker; each row has buttons that open 1156
 * or 1155 for that colony. onLoad first asks CMD1154 for data with an empty member id. update then
 * refills the picker's id and label lists from the model's alliance members and binds the colonies
 * to a new ItemAdapter. Tapping the header text opens the picker via 2500. The picker's result
 * sets the header label and reloads through CMD1154 with the chosen id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.command.CMD1154;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1154;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * 
 * Lists the colonies of a chosen alliance member
 * 
 */

public class SCR1154 extends ListScreenEx<ModelItem> {

	/**
	 * Fields
	 */
	private final static String TAG = LogUtils.makeLogTag("SCR1154");
	/**
	 * Header text view, found in setHeaderListeners; after a pick it shows the chosen member's
	 * name.
	 */
	private TextView playerTxt;
	/**
	 * Parallel lists handed to the picker: position i holds the id and the name of the same
	 * member.
	 */
	private ArrayList<String> allianceMembersId = new ArrayList<String>();
	private ArrayList<String> allianceMembersLbl = new ArrayList<String>();
	/**
	 * Id from the last picker result, which is also passed to CMD1154.doLoad.
	 */
	private String chosenMemberId;

	/**
	 * Constructors
	 */
	public SCR1154() {
		title = R.string.scr1154_title;
		model = new MDL1154();
		mHeaderLayout = R.layout.scr1154_header;
		mListItemLayout = R.layout.scr1154_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	/**
	 * Set up OnClickListener for header
	 */
	@Override
	protected void setHeaderListeners(View header) {
		playerTxt = (TextView) mHeader.findViewById(R.id.scr1154_header_edit);
		playerTxt.setOnClickListener(mClickListener);
	}

	/**
	 * Set up OnClickListener for footer
	 */
	@Override
	protected void setFooterListeners(View footer) {
	}

	/**
	 * Use for dispatching events for elements outside of the ListView
	 */
	@Override
	protected void dispatchClick(int resId) {
		switch (resId) {
		case (R.id.scr1154_header_edit): {
			App.navigate(
					2500,
					PickerDialog.createArgumentsBundle(
							getRealString(R.string.scr1154_alliancemember), "",
							getRealString(R.string.scr1154_choose),
							allianceMembersId, allianceMembersLbl));
		}
			break;
		}

	}

	@Override
	protected void dispatchListItemClick(View listItem, int position,
			ModelItem item) {

		// Branches on the id of the view passed in; prepareItem attaches mItemClickListener to
		// both row buttons.
		switch (listItem.getId()) {
		case (R.id.scr1154_btn_logistic_base): {
			String colony_id = item.getString("colony_id");
			Bundle args = new Bundle();
			args.putString("colony_id", colony_id);
			App.navigate(1156, args);
		}
			break;
		case (R.id.scr1154_btn_send_relief): {
                    String colony_id = item.getString("colony_id");
                    Bundle args = new Bundle();
                    args.putString("colony id", colony_id);
                    App.navigate(1155, args);
		}
			break;
		}

	}

	@Override
	public void update() {

		MDL1154 mdl = (MDL1154) model;

		// Both lists are cleared before refilling, so repeated updates do not stack duplicate
		// members in the picker.
		allianceMembersId.clear();
		allianceMembersLbl.clear();

		for (int i = 0; i < mdl.allianceMembers.size(); i++) {

			String id = mdl.allianceMembers.get(i).getString("id");
			String name = mdl.allianceMembers.get(i).getString("name");
			allianceMembersId.add(id);
			allianceMembersLbl.add(name);
		}

		allianceMembersId.trimToSize();
		allianceMembersLbl.trimToSize();
		// When colonies is null or empty, mListItems stays as the cleared list and no rows show.
		mListItems.clear();
		
		if (mdl.colonies != null && mdl.colonies.size() > 0) {
			mListItems = mdl.colonies;
		}

		// Unlike the other list screens, update builds a new ItemAdapter on every call and sets it
		// on mListView directly instead of calling super.update.
		ViewProvider<ModelItem> viewProvider = getViewProvider();
		ItemAdapter<ModelItem> mAdapter = new ItemAdapter<ModelItem>(
				getActivity(), viewProvider, mListItems);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void prepareItem(View holder, int position,
			final ModelItem listItem) {

		TextView terrainType = (TextView) holder
				.findViewById(R.id.scr1154_itm_terrain);
		terrainType.setText(listItem.getString("terrain_type"));

		TextView distance = (TextView) holder
				.findViewById(R.id.scr1154_itm_distance);
		// Each label is a resource string, a space, then the field value, such as "<distance
		// label> 12".
		distance.setText(getRealString(R.string.ui_distance) + " "
				+ listItem.getString("distance"));

		TextView logisticBase = (TextView) holder
				.findViewById(R.id.scr1154_itm_logistic_base);
		logisticBase.setText(getRealString(R.string.scr1154_itm_logistic_base)
				+ " " + listItem.getString("logistic_base"));

		TextView armyInRelief = (TextView) holder
				.findViewById(R.id.scr1154_itm_army_in_relief);
		armyInRelief.setText(getRealString(R.string.scr1154_itm_army_in_relief)
				+ " " + listItem.getString("army_in_relief"));

		Button logistic = (Button) holder
				.findViewById(R.id.scr1154_btn_logistic_base);
		logistic.setOnClickListener(mItemClickListener);

		Button btn_send_relief = (Button) holder
				.findViewById(R.id.scr1154_btn_send_relief);
		btn_send_relief.setOnClickListener(mItemClickListener);

	}

	@Override
	protected void onLoad() {
            // The first load uses an empty member id; after a pick, onDialogClosed reloads with
            // chosenMemberId.
            CMD1154.doLoad(this, "");
	}

	@Override
	public void onDialogClosed(Bundle result) {
		if (result != null) {
			String dialogId = result.getString("dialog_name");
			if (dialogId == null) {
				return;
			}

			if (dialogId.equals("pickerDialog")) {
				// resultValue is the chosen member's label, and resultId is its matching id from
				// allianceMembersId.
				String value = result.getString("resultValue");

				chosenMemberId = result.getString("resultId");
                                playerTxt.setText(value);
                                CMD1154.doLoad(this, chosenMemberId);
			}

		}
	}

	@Override
	protected String getUid() {
		return "1154";
	}
}
