/*
 * Lists the battles of one war, colouring each row's winner green and loser red, with the alliance
 * name in the header. onLoad reads the war id from the WAR_ID argument and passes it to
 * CMD1454.doLoad; update fills the header and hands the model's battles to the base list. Tapping
 * a row opens screen 1103 with that row's battle_id under the key "battleId".
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1454;
import org.pelrirel.android.model.MDL1454;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * Alliance Battles in War
 * 
 */
public class SCR1454 extends ListScreenEx<ModelItem> {

	public SCR1454() {
		super();
		title = R.string.scr1454_title;
		model = new MDL1454();
		mHeaderLayout = R.layout.scr1454_header;
		mListItemLayout = R.layout.scr1454_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	static final String TAG = LogUtils.makeLogTag("SCR1454");

	private String currentWarId = "";
	public static final String WAR_ID = "war_id";

	@Override
	protected void onLoad() {
		Bundle args = getArguments();
		// getArguments is dereferenced directly, so the screen must be opened with arguments
		// carrying WAR_ID.
		currentWarId = args.getString(WAR_ID);
		CMD1454.doLoad(this, currentWarId);
	}

	@Override
	public void update() {
		final MDL1454 mdl = (MDL1454) model;
		// A null alliance name leaves the header as the label followed by a single space.
		String title = "";
		if (mdl.allianceName != null) {
			title = mdl.allianceName;
		}

		TextView titleField = (TextView) mHeader
				.findViewById(R.id.scr1454_header_text);
		titleField.setText(getRealString(R.string.scr1454_header_text) + " "
				+ title);

		this.mListItems = mdl.battles;
		super.update();
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void dispatchClick(int view) {
		switch (view) {
		default:
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
		Bundle args = new Bundle();
		args.putString("battleId", item.getString("battle_id"));
		// The key here is "battleId" while the item field read is "battle_id"; screen 1103
		// receives the former.
		App.navigate(Integer.valueOf(1103), args);
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		// Attacker:
		TextView attView = (TextView) view.findViewById(R.id.attackerId);
		// A trailing space here and a leading one on the defender pad the two names apart.
		attView.setText(item.getString("attacker") + ' ');

		// Defender:
		TextView defView = (TextView) view.findViewById(R.id.defenderId);
		defView.setText(' ' + item.getString("defender"));

		// Set the color to green the winner and red - the loser
		Boolean isAttackingWin = item.getBoolean("is_attacking_win");
		if (isAttackingWin) {
			attView.setTextColor(getResources()
					.getColor(R.color.TextColorGreen));
			defView.setTextColor(getResources().getColor(R.color.TextColorRed));
		} else {
			attView.setTextColor(getResources().getColor(R.color.TextColorRed));
			defView.setTextColor(getResources()
					.getColor(R.color.TextColorGreen));
		}

		// Battle date:
		TextView dateView = (TextView) view.findViewById(R.id.AttackDateId);
		dateView.setText(item.getString("date"));
	}

	@Override
	protected String getUid() {
		return "1454";
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.io_alliances_str_no_battles);
	}
}
