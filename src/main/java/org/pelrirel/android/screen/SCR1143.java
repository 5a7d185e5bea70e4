/*
 * Lists the alliances from MDL1143.diplomacy with each one's diplomatic standing name, coloured by
 * standing. CMD1143.doLoad fills the model, using an alliance name from the arguments if one is
 * given. A row's button opens a picker with five standing names. The chosen index comes back in
 * onDialogClosed: index 4 navigates on with the alliance id and name, and any other index is sent
 * to CMD1143.setStanding. The alliance picked is held in currentAllianceId and currentAllianceName
 * from the button tap until the dialog result, then cleared. prepareScreen can also apply a
 * standing straight from its arguments.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1143;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1143;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public class SCR1143 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1143");
	public static final String ARG_ALLIANCE_ID="alliance_id";
	public static final String ARG_STANDING_ID="standing_id";
	/**
	 * Set only by a row's button tap and read in onDialogClosed; otherwise it stays empty.
	 */
	private String currentAllianceId="";
	private String currentAllianceName="";

	public SCR1143() {
		title = R.string.scr1143_title;
		model = new MDL1143();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1143_listitem;
		mFooterLayout = R.layout.scr1143_footer;
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
		view.findViewById(R.id.scr1143_footer_2).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1143_footer_2:
			// 1144 is the id SCR1144 returns from getUid.
			App.navigate(1144);
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem itemAtPosition) {
		switch (view.getId()) {
		case R.id.scr1143_btn:
			ArrayList<String> standings = new ArrayList<String>();
			// Standings 0 to 4, the same range prepareItem colours, so the picker's resultIndex is
			// the standing number itself.
			for (int i = 0; i < 5; i++) {
				standings.add(getRealString(NameUtils.getStandingsName(i)));
			}
			currentAllianceId = itemAtPosition.getString("alliance_id");
			currentAllianceName = itemAtPosition.getString("alliance_name");
			// The picker is titled with the alliance name and offers the five standings; its
			// result arrives later in onDialogClosed, which is why the alliance is stored in
			// fields just above.
			App.navigate(2500, PickerDialog.createArgumentsBundle (itemAtPosition.getString(
					"alliance_name"), "", getRealString(R.string.ui_set), standings ));
			break;
		}
	}

	@Override
	public void update() {
		MDL1143 mdl = (MDL1143) model;
		mListItems = mdl.diplomacy;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		TextView viewStanding = (TextView) view.findViewById(R.id.scr1143_standings);
		TextView alliance=(TextView) view.findViewById(R.id.scr1143_alliance);
		alliance.setText(item.getString("alliance_name"));
		viewStanding.setText(getRealString(NameUtils
				.getStandingsName(item.getInt("standing"))));
		// Standings 2 and 4 share black; a value outside 0 to 4 sets no colour, so the TextView
		// keeps the colour it already had.
		switch (item.getInt("standing")) {
		case 0:
			viewStanding.setTextColor(getResources().getColor(
					R.color.TextColorDarkBlue));
			break;
		case 1:
			viewStanding.setTextColor(getResources().getColor(
					R.color.TextColorLightBlue));
			break;
		case 2:
			viewStanding.setTextColor(getResources().getColor(
					R.color.TextColorBlack));
			break;
		case 3:
			viewStanding.setTextColor(getResources().getColor(
					R.color.TextColorOrange));
			break;
		case 4:
			viewStanding.setTextColor(getResources().getColor(
					R.color.TextColorBlack));
			break;
		}
		Button btn=(Button) view.findViewById(R.id.scr1143_btn);
		// Taps go through mItemClickListener so dispatchListItemClick receives this row's item
		// along with the button view.
		btn.setOnClickListener(mItemClickListener);

	}

	@Override
	protected void onLoad() {
		String allianceName = "";
		// Without arguments an empty alliance name is passed to CMD1143.doLoad.
		Bundle args = getArguments();
		if (args != null) {
			allianceName = args.getString("alliance_name");
		}
		CMD1143.doLoad(this, allianceName);

	}

	@Override
	public void onDialogClosed(Bundle resultData) {
		if (resultData != null) {
			String dialogName = resultData.getString("dialog_name");
			if ((dialogName != null) && (dialogName.equals("pickerDialog"))) {
				// The picker index becomes the standing id as text, e.g. resultIndex 2 gives "2".
				String standingId = Integer.toString(resultData.getInt("resultIndex"));
				String allianceId = currentAllianceId;
				String allianceName = currentAllianceName;
				// Standing "4" is not set here; the alliance id and name are passed on to
				// navigation 1453 instead.
				if (standingId.equals("4")) {
					Bundle args = new Bundle();
					args.putString("alliance_id", allianceId);
					args.putString("alliance_name", allianceName);
					App.navigate(1453, args);
				}
				else {
					setNewStanding(standingId, allianceId);
				}
				// Reset so a later picker result can only act on an alliance chosen by a fresh
				// button tap.
				currentAllianceId = "";
				currentAllianceName = "";
			}
		}
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		String allianceId = "";
		String standingId = "";
		if (args != null) {
			if (args.containsKey(ARG_ALLIANCE_ID)) {
				allianceId = args.getString(ARG_ALLIANCE_ID);
			}
			if (args.containsKey(ARG_STANDING_ID)) {
				standingId = args.getString(ARG_STANDING_ID);
			}
		}
		// Both arguments must be present and non-empty before a standing is applied on screen
		// setup.
		if ((allianceId.length() > 0) && (standingId.length() > 0)) {
			setNewStanding(standingId, allianceId);
		}
	}
	
	private void setNewStanding(String standingId, String allianceId) {
		CMD1143.setStanding(this, standingId, allianceId);
	}

	@Override
	protected String getUid() {
		return "1143";
	}
}
