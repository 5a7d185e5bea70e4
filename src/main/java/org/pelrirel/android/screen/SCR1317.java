/*
 * Lists battles for a realm. onLoad asks CMD1317 for the battles of App.REALM_ID, and update hands
 * the model's battles to ListScreenEx, which fills each row through prepareItem. The footer button
 * opens a picker of realm names taken from the model. When the picker closes, the chosen index is
 * mapped back to that realm's id and the list is loaded again for it. Tapping a battle opens
 * screen 1103 with its battle id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1317;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1317;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1317 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1317");

	public SCR1317() {
		title = R.string.scr1317_title;
		model = new MDL1317();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1317_listitem;
		mFooterLayout = R.layout.scr1317_footer;
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr1317_footer_button).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(int viewID) {
		switch (viewID) {
		case R.id.scr1317_footer_button:
			// Names are collected in model order, so the picker's result index points at the same
			// entry of realms when onDialogClosed reads it.
			ArrayList<String> realms = new ArrayList<String>();
			for (ModelItem item : ((MDL1317) model).realms) {
				realms.add(item.getString("name"));
			}
			// With no realms the picker is not opened and negative feedback is shown instead.
			if (realms.size() > 0) {
				App.navigate(
						Integer.valueOf(2500),
						PickerDialog.createArgumentsBundle(
								getRealString(R.string.scr1317_select_realm),
								null,
								getRealString(R.string.scr1106_change), realms));
			} else {
				showNegativeFeedback("No realms available");
			}
			break;
		}
	}

	@Override
	public void onDialogClosed(Bundle args) {
		MDL1317 mdl = (MDL1317) model;
		if (args != null) {
			String dialogName = args.getString("dialog_name");
			if (dialogName != null) {
				// Only the picker's close is acted on; a null bundle or another dialog name does
				// nothing. The index is used as given, so it must lie within mdl.realms.
				if (dialogName.equals("pickerDialog")) {
					int index = args.getInt("resultIndex");
					String selectedRealm = mdl.realms.get(index).getString(
							"id");
					CMD1317.doLoad(this, selectedRealm);
				}
			}
		}
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {
		Bundle args = new Bundle();
		args.putString("battleId", item.getString("battle_id"));
		App.navigate(Integer.valueOf(1103), args);
	}

	@Override
	public void update() {
		MDL1317 mdl = (MDL1317) model;
		mListItems = mdl.battles;
		super.update();
	}

	@Override
	protected void prepareItem(View itemView, int position, ModelItem item) {

		TextView text1 = (TextView) itemView.findViewById(R.id.scr1317_itm_1);
		text1.setText(item.getString("attacker") + " ");
		TextView text3 = (TextView) itemView.findViewById(R.id.scr1317_itm_3);
		text3.setText(" " + item.getString("defender"));
		Boolean isAttackingWin = item.getBoolean("is_attacking_win");
		// The winning side is green and the losing side red: an attacking win colours the attacker
		// green and the defender red, otherwise the reverse.
		if (isAttackingWin) {
			text1.setTextColor(getResources().getColor(R.color.TextColorGreen));

			text3.setTextColor(getResources().getColor(R.color.TextColorRed));
		} else {
			text1.setTextColor(getResources().getColor(R.color.TextColorRed));

			text3.setTextColor(getResources().getColor(R.color.TextColorGreen));
		}
		TextView text4 = (TextView) itemView.findViewById(R.id.scr1317_itm_4);
		String netWorth = getRealString(R.string.scr1317_net_worth);
		text4.setText(netWorth + ": " + item.getString("net_worth"));
		TextView text5 = (TextView) itemView.findViewById(R.id.scr1317_itm_5);
		text5.setText(item.getString("date"));
	}

	@Override
	protected void onLoad() {
		CMD1317.doLoad(this, App.REALM_ID);
	}

	@Override
	protected String getUid() {
		return "1317";
	}

}
