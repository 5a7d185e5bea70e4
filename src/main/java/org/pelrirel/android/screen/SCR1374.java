/*
 * Shows one settlement's capacity and population figures in labelled rows. prepareScreen adds two
 * tabs, writes each row's caption and caches each row's value TextView. onLoad hands fetching to
 * CMD1374, and update copies the model's current item into those views. The cached views stay null
 * until prepareScreen runs, so update needs it to have run first.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1374;
import org.pelrirel.android.model.MDL1374;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1374 extends SwipeableSimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1374");

	private TextView level;
	private TextView terrain;
	private TextView location;
	private TextView totalCapacity, resBonus, wonderBonus, maxPopulation,
			currPopulation, growth, popLosses, migrationPop, netGrowth;
	/**
	 * These are whole row views, kept so update can show or hide them; resBonus and wonderBonus
	 * are the value views inside the same rows.
	 */
	private View resBonusRow, wonderBonusRow;

	public SCR1374() {
		title = R.string.scr1374_title;
		mMainLayout = R.layout.scr1374_main;
		model = new MDL1374();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.io_common_words_str_current, 0, true);
		addTab(R.string.io_common_words_str_colonies_menu_title, 1375, false);
		resBonusRow = mMainView.findViewById(R.id.special_bonus);
		wonderBonusRow = mMainView.findViewById(R.id.wonder_bonus);
		level = (TextView) mMainView.findViewById(R.id.level);
		terrain = (TextView) mMainView.findViewById(R.id.terrain);
		location = (TextView) mMainView.findViewById(R.id.location);

		// Each populateRow call writes a row's caption once here; only the value views change
		// later, in update.
		totalCapacity = populateRow(mMainView, R.id.total_capacity,
				R.string.scr1304_total_capacity);
		resBonus = populateRow(mMainView, R.id.special_bonus,
				R.string.scr1304_special_res_bonus);
		wonderBonus = populateRow(mMainView, R.id.wonder_bonus,
				R.string.scr1304_wonder_bonus);
		maxPopulation = populateRow(mMainView, R.id.max_pop,
				R.string.scr1304_max_possible_pop);
		currPopulation = populateRow(mMainView, R.id.current_pop,
				R.string.stats_current_pop);
		growth = populateRow(mMainView, R.id.pop_growth,
				R.string.stats_pop_growth_per_hour);
		popLosses = populateRow(mMainView, R.id.pop_losses,
				R.string.scr1304_losses_lack_of_farms);
		migrationPop = populateRow(mMainView, R.id.migration_pop,
				R.string.stats_pop_from_migration);
		netGrowth = populateRow(mMainView, R.id.pop_net_growth,
				R.string.scr1304_net_pop_growth);
	}

	@Override
	protected void onLoad() {
		CMD1374.doLoad(this);
	}

	@Override
	public void update() {
		// The title is rebuilt on every update, so it names whichever settlement App reports as
		// current at that moment.
		setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
		MDL1374 mdl = (MDL1374) model;
		ModelItem current = mdl.current;

		level.setText(current.getString("level"));
		terrain.setText(current.getString("terrain"));
		location.setText(current.getString("location"));
		// This row is optional. It shows with its value only when the field is non-null and not
		// empty, and is otherwise removed from layout with GONE. For example, "" hides it and any
		// non-empty text shows it.
		if ((current.getString("special_resource_bonus") != null)
				&& !current.getString("special_resource_bonus").equals("")) {
			resBonusRow.setVisibility(View.VISIBLE);
			resBonus.setText(current.getString("special_resource_bonus"));
		} else {
			resBonusRow.setVisibility(View.GONE);
		}
		// This row follows the same rule as the resource bonus, tested with length() instead of
		// equals("").
		if (current.getString("wonder_bonus") != null
				&& current.getString("wonder_bonus").length() != 0) {
			wonderBonusRow.setVisibility(View.VISIBLE);
			wonderBonus.setText(current.getString("wonder_bonus"));
		} else {
			wonderBonusRow.setVisibility(View.GONE);
		}
		// These rows are always visible; their values are set straight from the model strings.
		totalCapacity.setText(current.getString("total_capacity"));
		maxPopulation.setText(current.getString("max_possible_population"));
		currPopulation.setText(current.getString("current_population"));
		growth.setText(current.getString("population_growth_per_hour"));
		popLosses.setText(current.getString("loses_per_hour"));
		migrationPop.setText(current.getString("population_from_migration"));
		netGrowth.setText(current.getString("net_population_growth_per_hour"));
	}

	@Override
	protected void dispatchClick(int id) {
	}

	/**
	 * Looks up the row by id, writes the caption into its description child and returns its value
	 * child for the caller to keep. If the row or either child id is missing from the layout, a
	 * call here throws.
	 */
	public TextView populateRow(View mainView, int resId, int titleResId) {
		View row = mainView.findViewById(resId);
		TextView description = ((TextView) row.findViewById(R.id.description));
		description.setText(getRealString(titleResId));
		TextView value = (TextView) row.findViewById(R.id.value);
		return value;
	}

	@Override
	protected String getUid() {
		return "1374";
	}
}
