/*
 * Shows one page of battle records from MDL1102 as a list; each row names the attacker and
 * defender, colored green for the winner and red for the loser, plus the date. The page number
 * comes from the fragment arguments in prepareScreen and is passed to CMD1102.doLoad in onLoad.
 * Tapping a row navigates to screen 1103 with that battle's id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1102;
import org.pelrirel.android.model.MDL1102;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1102 extends ListScreenEx<ModelItem> {
	static final String TAG = LogUtils.makeLogTag("SCR1102");
	public static final String MSG_PAGE = "page";
	/**
	 * Defaults to "1" and is replaced only when arguments are present.
	 */
	protected String page = "1";

	public SCR1102() {
		title = R.string.scr1102_title;
		model = new MDL1102();

		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1102_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void prepareScreen() {
		Bundle arg = getArguments();
		if (arg != null) {
			// If arguments exist but lack the "page" key, Bundle.getString returns null and page
			// becomes null.
			page = arg.getString(MSG_PAGE);
		}
	}

	@Override
	protected void onLoad() {
		CMD1102.doLoad(this, page);
	}

	@Override
	public void update() {
		MDL1102 mdl = (MDL1102) model;
		mListItems = mdl.battles;
		// With an empty battle list the base update is not called.
		if (mListItems.size() > 0) {
			super.update();
		}
	}

	@Override
	protected void setHeaderListeners(View view) {

	}

	@Override
	protected void setFooterListeners(View view) {

	}

	@Override
	protected void dispatchClick(int viewId) {

	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
		Bundle args = new Bundle();
		// The model's battle_id is passed on under the key "battleId" for screen 1103.
		args.putString("battleId", item.getString("battle_id"));
		App.navigate(1103, args);
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {

		TextView attacker = (TextView) view.findViewById(R.id.scr1102_attackerId);
		// The trailing and leading spaces keep the two names apart where they are shown side by
		// side.
		attacker.setText(item.getString("attacker") + " ");
		TextView defender = (TextView) view.findViewById(R.id.scr1102_defenderId);
		defender.setText(" " + item.getString("defender"));

		Boolean b = item.getBoolean("is_attacking_win");

		// A true is_attacking_win colors the attacker green and the defender red; false swaps the
		// two colors.
		if (b.booleanValue()) {
			attacker.setTextColor(getResources().getColor(R.color.TextColorGreen));
			defender.setTextColor(getResources().getColor(R.color.TextColorRed));

		} else {
			attacker.setTextColor(getResources().getColor(R.color.TextColorRed));
			defender.setTextColor(getResources().getColor(R.color.TextColorGreen));

		}
		TextView attackDate = (TextView) view.findViewById(R.id.scr1102_AttackDateId);
		attackDate.setText(item.getString("date"));
	}

	@Override
	protected String getUid() {
		return "1102";
	}
}
