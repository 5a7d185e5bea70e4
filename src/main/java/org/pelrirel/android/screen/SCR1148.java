/*
 * Lists war income entries from MDL1148.wars, loaded by CMD1148.doLoad. Each row shows a wood and
 * iron section, a gold section (alliance leaders only) or a no-income message, chosen in
 * prepareItem by comparing the income strings with "0". Two buttons on each row call
 * CMD1148.doReceive with the row's war_id and a type: "1" for resources or "2" for gold. Its two
 * tabs mirror those of SCR1146.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1148;
import org.pelrirel.android.model.MDL1148;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1148 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1148");

	public SCR1148() {
		model = new MDL1148();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1148_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void prepareScreen() {
		setScreenTitle(App.allianceName);
		// The other tab leads to 1146; this one is current (flag true, id 0).
		addTab(R.string.io_alliances_str_started_wars,
				1146, false);
		addTab(R.string.io_alliances_str_wars_income,
				0, true);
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
			ModelItem itemAtPosition) {
		switch (view.getId()) {
		case R.id.scr1148_btn_receive_resources:
			// "1" and "2" are the same values as incomeTypeUser and incomeTypeAlliance.
			CMD1148.doReceive(this, itemAtPosition.getString("war_id"), "1");
			break;
		case R.id.scr1148_btn_receive_gold:
			CMD1148.doReceive(this, itemAtPosition.getString("war_id"), "2");
			break;

		}
	}

	@Override
	public void update() {
		MDL1148 mdl = (MDL1148) model;
		mListItems = mdl.wars;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		MDL1148 mdl = (MDL1148) model;
		String goldIncome = item.getString("gold_income_for_treasury");
		String woodIncome = item.getString("wood_income");
		String ironIncome = item.getString("iron_imcome");
		// No-income case. For example, a leader with wood "0", iron "0" and gold "500" goes to the
		// else branch, so only the gold section shows; a non-leader with the same values gets the
		// no-income message. The checks compare text, so only the exact string "0" counts as no
		// income.
		if (woodIncome.equals("0") && ironIncome.equals("0") && (!mdl.isAllianceLeader || goldIncome.equals("0"))){
			showNoIncome(view, item, mdl);
		}
		else{
			// Each branch sets every section's visibility, so a view prepared earlier for another
			// case does not keep stale sections.
			view.findViewById(R.id.scr1148_no_income_layout).setVisibility(View.GONE);
			if (mdl.isAllianceLeader && !goldIncome.equals("0")){
				showGoldIncome(view, item, mdl, true);
			}
			else{
				showGoldIncome(view, item, mdl, false);
			}
			if (woodIncome.equals("0") && ironIncome.equals("0")){
				showWoodIronIncome(view, item, mdl, false);				
			}
			else{
				showWoodIronIncome(view, item, mdl, true);
			}
		}
		// Both buttons get listeners whatever sections are visible; taps reach
		// dispatchListItemClick with this row's item.
		view.findViewById(R.id.scr1148_btn_receive_resources).setOnClickListener(
				mItemClickListener);
		view.findViewById(R.id.scr1148_btn_receive_gold).setOnClickListener(mItemClickListener);
	}

	private static final String incomeTypeUser = "1";
	private static final String incomeTypeAlliance = "2";
	
	/**
	 * show the message that there is no income
	 */
	private void showNoIncome(View view, ModelItem item, MDL1148 mdl) {
		((TextView)view.findViewById(R.id.scr1148_enemy_name)).setText(item.getString("enemy_alliance_name"));
		// The enemy-name layout of the wood and iron section stays visible, so the no-income
		// message still names the enemy alliance.
		view.findViewById(R.id.scr1148_wood_iron_income_enemy_name_layout).setVisibility(View.VISIBLE);
		view.findViewById(R.id.scr1148_wood_iron_income_layout).setVisibility(View.GONE);
		view.findViewById(R.id.scr1148_gold_income_layout).setVisibility(View.GONE);		
		view.findViewById(R.id.scr1148_gold_income_enemy_name_layout).setVisibility(View.GONE);		
		view.findViewById(R.id.scr1148_no_income_layout).setVisibility(View.VISIBLE);
	}


	/**
	 * show wood iron income if hasIncome = true
	 */
	private void showWoodIronIncome(View view, ModelItem item, MDL1148 mdl, boolean hasIncome) {
		if (!hasIncome){
			view.findViewById(R.id.scr1148_wood_iron_income_enemy_name_layout).setVisibility(View.GONE);		
			view.findViewById(R.id.scr1148_wood_iron_income_layout).setVisibility(View.GONE);		
		}
		else{
			view.findViewById(R.id.scr1148_wood_iron_income_enemy_name_layout).setVisibility(View.VISIBLE);		
			view.findViewById(R.id.scr1148_wood_iron_income_layout).setVisibility(View.VISIBLE);		
			((TextView)view.findViewById(R.id.scr1148_enemy_name)).setText(item.getString("enemy_alliance_name"));
			// Raw income strings are formatted with NumberUtils.formatResource before display; the
			// misspelled "iron_imcome" key matches the one prepareItem reads.
			String woodIncome = NumberUtils.formatResource(item.getString("wood_income"));
			String ironIncome = NumberUtils.formatResource(item.getString("iron_imcome"));
			((TextView)view.findViewById(R.id.scr1148_itm_3)).setText(woodIncome);
			((TextView)view.findViewById(R.id.scr1148_itm_4)).setText(ironIncome);
			
		}


	}

	/**
	 * show gold income if hasIncome
	 */
	private void showGoldIncome(View view, ModelItem item, MDL1148 mdl, boolean hasIncome) {
		if (!hasIncome){
			view.findViewById(R.id.scr1148_gold_income_enemy_name_layout).setVisibility(View.GONE);
			view.findViewById(R.id.scr1148_gold_income_layout).setVisibility(View.GONE);		
		}
		else{
			view.findViewById(R.id.scr1148_gold_income_enemy_name_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.scr1148_gold_income_layout).setVisibility(View.VISIBLE);		
			// Gold shown is gold_income_for_treasury, formatted the same way as wood and iron.
			String goldIncome = NumberUtils.formatResource(item.getString("gold_income_for_treasury"));
			((TextView)view.findViewById(R.id.scr1148_txt_enemy)).setText(item.getString("enemy_alliance_name"));
			((TextView)view.findViewById(R.id.scr1148_itm_6)).setText(goldIncome);		
		}

	}

	@Override
	protected void onLoad() {
		CMD1148.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1148";
	}

	@Override
	protected String getEmptyListMsg() {
		// Message the list base shows when wars holds no entries.
		return getRealString(R.string.io_alliances_str_wars_won);
	}
}
