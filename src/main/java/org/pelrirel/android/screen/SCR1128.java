/*
 * Lists the battles of one user and opens a battle's detail when a row is tapped. prepareScreen
 * reads the optional "user_id", and onLoad asks CMD1128.doLoad for that user with a fixed "0" as
 * the third argument. update writes the player name into the header and hands MDL1128.battles to
 * the base list update. Each row colours the winning side green and the losing side red. A tap
 * navigates to screen 1103 with the row's battle id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1128;
import org.pelrirel.android.model.MDL1128;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1128 extends ListScreenEx<ModelItem> {
	/**
	 * Defaults to "0" and is only replaced by a non-null "user_id" argument.
	 */
	private String userId = "0";

	public SCR1128() {
		title = R.string.scr1128_title;
		model = new MDL1128();
		mHeaderLayout = R.layout.scr1128_header;
		mListItemLayout = R.layout.scr1128_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1128");

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();

		if (args.getString("user_id") != null)
			userId = args.getString("user_id");

	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		Bundle args = new Bundle();
		// The id travels under the "battleId" key, which is the key SCR1129.prepareScreen looks
		// for.
		args.putString("battleId", item.getString("battle_id"));
		App.navigate(Integer.valueOf(1103),
				args);

	}

	@Override
	public void update() {
		MDL1128 mdl = (MDL1128) model;
		((TextView) mHeader.findViewById(R.id.scr1128_header))
				.setText(mdl.playerName);
		// The list has to be swapped in before super.update so the base class binds the new
		// battles rather than the old ones.
		mListItems = mdl.battles;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {

		TextView attacker = ((TextView) view.findViewById(R.id.scr1128_itm_1));
		// The trailing space here and the leading space on the defender keep the names apart from
		// the item between them.
		attacker.setText(item.getString("attacker") + " ");

		TextView defender = ((TextView) view.findViewById(R.id.scr1128_itm_3));
		defender.setText(" " + item.getString("defender"));
		Boolean isAttackerWinnig = item.getBoolean("is_attacking_win");

		// The colours mirror each other, so exactly one side is shown green and the other red for
		// every row.
		if (isAttackerWinnig) {
			attacker.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
			defender.setTextColor(getResources().getColor(R.color.TextColorRed));
		} else {
			attacker.setTextColor(getResources().getColor(R.color.TextColorRed));
			defender.setTextColor(getResources()
					.getColor(R.color.TextColorGreen));
		}

		((TextView) view.findViewById(R.id.scr1128_itm_4)).setText(item
				.getString("date"));

	}

	@Override
	protected void onLoad() {
		// Only the user id varies between loads; the third argument is always "0".
		CMD1128.doLoad(this, userId, "0");
	}

	@Override
	protected String getUid() {
		return "1128";
	}

}
