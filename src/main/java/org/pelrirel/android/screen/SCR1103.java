/*
 * Shows the outcome of one battle as two blocks, one for the attacker and one for the defender.
 * prepareScreen reads the battle id and an optional title from the arguments, adds two tabs and
 * wires two buttons. onLoad then requests the data through CMD1103.doLoad. update fills both
 * blocks from MDL1103: each side's win/lose line, name, alliance and four stat rows. Loot and
 * population figures appear only in the attacker block. The main view is hidden while update runs
 * and shown again when it ends.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1103;
import org.pelrirel.android.model.MDL1103;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.StringUtils;

public class SCR1103 extends SimpleScreen {

	/**
	 * Argument key for the id that onLoad passes to CMD1103.doLoad.
	 */
	public static final String P_BATTLE_ID = "battleId";

	private static final String TAG = LogUtils.makeLogTag("SCR1103");

	/**
	 * Stays empty when the arguments lack P_BATTLE_ID, and the load is then requested with "".
	 */
	private String battleId = "";

	/**
	 * Typed alias of the inherited model, set again at the start of update so both refer to the
	 * same object.
	 */
	private MDL1103 mdl;

	public SCR1103() {
		model = new MDL1103();
		mdl = (MDL1103) model;
		mMainLayout = R.layout.scr1103_main;
	}

	@Override
	protected void prepareScreen() {

		// With no argument bundle, neither battleId nor the title is set, but the tabs and buttons
		// are still prepared.
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(P_BATTLE_ID)) {
				battleId = args.getString(P_BATTLE_ID);
			}

			String title;
			// A caller-supplied "screen_title" takes precedence over the default title resource.
			if (args.containsKey("screen_title")) {
				title = args.getString("screen_title");
			} else {
				title = getRealString(R.string.scr1103_title);
			}
			setScreenTitle(title);
		}

		// Tab 0 marks this screen as the current one; the second tab targets screen 1129 and is
		// handed the same argument bundle.
		addTab(R.string.io_operation_center_str_result, 0, true);
		addTab(R.string.io_allarmy_str_army_move, 1129, false, args);

		mMainView.findViewById(R.id.scr1103_btn_capitulate).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1103_btn_protection).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		default:
			return;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void update() {

		mdl = (MDL1103) model;
		ModelItem attacker = mdl.attacker;
		ModelItem defender = mdl.defender;

		// Hidden while the many views change; the last statement of update makes it visible again.
		mMainView.setVisibility(View.INVISIBLE);

		TextView attackerStatus = (TextView) mMainView.findViewById(R.id.scr1103_attacker_status);
		// The single isAttackingWin flag drives both status lines, so one side is always shown
		// green "wins" and the other red "loses".
		if (mdl.isAttackingWin) {
			attackerStatus.setText(getRealString(R.string.io_operation_center_str_atk) + " "
					+ getRealString(R.string.io_news_str_wave_wins));
			attackerStatus.setTextColor(getResources().getColor(R.color.TextColorGreen));
		} else {
			attackerStatus.setText(getRealString(R.string.io_operation_center_str_atk) + " "
					+ getRealString(R.string.io_news_str_wave_loses));
			attackerStatus.setTextColor(getResources().getColor(R.color.TextColorRed));
		}
		TextView txtAttacker = (TextView) mMainView.findViewById(R.id.scr1103_attacker_name);
		// Only player sides get a race icon; for others just the drawable padding is zeroed.
		if (attacker.getBoolean("is_player")) {
			txtAttacker.setCompoundDrawablesWithIntrinsicBounds(
					IconUtils.getRaceIcon(attacker.getInt("race")), 0, 0, 0);

		} else {
			txtAttacker.setCompoundDrawablePadding(0);

		}
		txtAttacker.setText(attacker.getString("name"));
		TextView attackedFromTextView = (TextView) mMainView.findViewById(R.id.scr1103_attacker_from_lbl);
		// The "from" label appears only for a player whose alliance is non-empty; only then is the
		// alliance text written.
		if (attacker.getBoolean("is_player") && attacker.getString("alliance").length() > 0) {
			TextView attckFromTextView = (TextView) mMainView.findViewById(R.id.scr1103_attacker_alliance);
			attckFromTextView.setText(attacker.getString("alliance"));
			attackedFromTextView.setVisibility(View.VISIBLE);
		} else {
			attackedFromTextView.setVisibility(View.GONE);
		}

		populateRow(R.string.io_profiles_str_doblest, attacker.getString("honor"), R.id.scr1103_attacker_honor);
		populateRow(R.string.io_aliances_str_points, attacker.getString("points"), R.id.scr1103_attacker_points);
		populateRow(R.string.io_aliances_str_alliance_war_points, attacker.getString("millitary_points"),
				R.id.scr1103_attacker_mpoints);
		populateRow(R.string.io_allarmy_str_gold_from_army, attacker.getString("supply_train"),
				R.id.scr1103_attacker_suplly_train);

		View viewResources = mMainView.findViewById(R.id.scr1103_attacker_resources);
		View viewPopulationKilled = mMainView.findViewById(R.id.scr1103_attacker_killed);
		View viewLblLootedResources = mMainView.findViewById(R.id.scr1103_lbl_looted_resources);

		// Loot and population-killed values are read from the attacker item, never from the
		// defender.
		ModelItem lootedResources = attacker.getObject("looted_resources");
		String populationKilled = attacker.getString("population_killed");

		// This hides the three loot views for a non-player defender, but the loot check below runs
		// afterwards and can set the resource views back to VISIBLE; only the population row keeps
		// the GONE set here.
		if (!defender.getBoolean("is_player")) {
			viewResources.setVisibility(View.GONE);
			viewPopulationKilled.setVisibility(View.GONE);
			viewLblLootedResources.setVisibility(View.GONE);
		}

		// Any non-empty entry in the map turns the block on, but only the wood, iron, stone and
		// gold keys are displayed.
		if (!hasLootedResource(lootedResources)) {
			viewResources.setVisibility(View.GONE);
			viewLblLootedResources.setVisibility(View.GONE);
		} else {
			viewResources.setVisibility(View.VISIBLE);
			viewLblLootedResources.setVisibility(View.VISIBLE);
			// MORE RES MANUALY HERE !!!
			((TextView) viewResources.findViewById(R.id.textWood)).setText(lootedResources
					.getString("wood"));

			((TextView) viewResources.findViewById(R.id.textIron)).setText(lootedResources
					.getString("iron"));

			((TextView) viewResources.findViewById(R.id.textStone)).setText(lootedResources
					.getString("stone"));

			((TextView) viewResources.findViewById(R.id.textGold)).setText(lootedResources
					.getString("gold"));
		}

		// populateImgRow fills the row without touching its visibility, so a row hidden earlier
		// stays hidden.
		if (populationKilled.length() > 0) {
			populateImgRow(R.string.scr1103_population_killed, populationKilled, R.drawable.img_res_population,
					R.id.scr1103_attacker_killed);
		} else {
			viewPopulationKilled.setVisibility(View.GONE);
		}

		TextView defenderStatus = (TextView) mMainView.findViewById(R.id.scr1103_defender_status);
		// Mirror of the attacker check: the defender wins exactly when the attacker does not.
		if (!mdl.isAttackingWin) {
			defenderStatus.setText(getRealString(R.string.io_operation_center_str_def) + " "
					+ getRealString(R.string.io_news_str_wave_wins));
			defenderStatus.setTextColor(getResources().getColor(R.color.TextColorGreen));
		} else {
			defenderStatus.setText(getRealString(R.string.io_operation_center_str_def) + " "
					+ getRealString(R.string.io_news_str_wave_loses));
			defenderStatus.setTextColor(getResources().getColor(R.color.TextColorRed));
		}

		TextView txtDefender = (TextView) mMainView.findViewById(R.id.scr1103_defender_name);
		if (defender.getBoolean("is_player")) {
			txtDefender.setCompoundDrawablesWithIntrinsicBounds(
					IconUtils.getRaceIcon(defender.getInt("race")), 0, 0, 0);
		} else {
			txtDefender.setCompoundDrawablePadding(0);
		}
		txtDefender.setText(defender.getString("name"));

		TextView defenderFromTextView = (TextView) mMainView.findViewById(R.id.scr1103_defender_from_lbl);
		if (defender.getBoolean("is_player") && defender.getString("alliance").length() > 0) {
			TextView defFromTextView = (TextView) mMainView.findViewById(R.id.scr1103_defender_alliance);
			defFromTextView.setText(defender.getString("alliance"));
			defenderFromTextView.setVisibility(View.VISIBLE);
		} else {
			defenderFromTextView.setVisibility(View.GONE);
		}

		// Same four stat rows as the attacker block, drawn from the defender item.
		populateRow(R.string.io_profiles_str_doblest, defender.getString("honor"), R.id.scr1103_defender_honor);
		populateRow(R.string.io_aliances_str_points, defender.getString("points"), R.id.scr1103_defender_points);
		populateRow(R.string.io_aliances_str_alliance_war_points, defender.getString("millitary_points"),
				R.id.scr1103_defender_mpoints);
		populateRow(R.string.io_allarmy_str_gold_from_army, defender.getString("supply_train"),
				R.id.scr1103_defender_suplly_train);

		mMainView.setVisibility(View.VISIBLE);
	}

	/**
	 * Scans the entries and stops at the first value that is non-null and not StringUtils.isNull.
	 * An empty map returns false. Each value is cast to String, so a non-String value throws
	 * ClassCastException.
	 */
	private boolean hasLootedResource(ModelItem lootedResources) {

		boolean hasResource = false;

		Set<Entry<String, Object>> set = lootedResources.entrySet();
		for (Map.Entry<String, Object> res : set) {
			String value = (String) res.getValue();
			if (value != null && !StringUtils.isNull(value)) {
				hasResource = true;
				break;
			}
		}
		return hasResource;
	}

	@Override
	protected void onLoad() {
		// Uses the battleId read in prepareScreen, so prepareScreen must run before the load.
		CMD1103.doLoad(this, battleId);
	}

	@Override
	protected String getUid() {
		return "1103";
	}

	/**
	 * The row at rowId must contain views with the ids description, value and icon.
	 */
	private void populateImgRow(int stringResId, String value, int imgResId, int rowId) {
		View view = mMainView.findViewById(rowId);
		((TextView) view.findViewById(R.id.description)).setText(getRealString(stringResId));
		((TextView) view.findViewById(R.id.value)).setText(value);
		((ImageView) view.findViewById(R.id.icon)).setImageResource(imgResId);
	}

	/**
	 * Same as populateImgRow without the icon; the row needs description and value views.
	 */
	private void populateRow(int stringResId, String value, int rowId) {
		View view = mMainView.findViewById(rowId);
		((TextView) view.findViewById(R.id.description)).setText(getRealString(stringResId));
		((TextView) view.findViewById(R.id.value)).setText(value);
	}
}
