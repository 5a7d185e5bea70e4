/*
 * Shows farm statistics for the current settlement: level, terrain, location, capacity, bonuses
 * and the population balance. prepareScreen looks up every view once, and onLoad has CMD1304 fill
 * MDL1304. update shows either the statistics block or, when isNoConstruction is true, only the
 * error block. Bonus rows appear only when their value is present, and the town-hall button links
 * to screen 1243 until is_max_level is true.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1304;
import org.pelrirel.android.model.MDL1304;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1304 extends SwipeableSimpleScreen {
    @SuppressWarnings("unused")
    private static final String TAG = LogUtils.makeLogTag("SCR1304");

    /**
     * The view representing the 'Level:' row.
     */
    private TextView level;

    /**
     * The view representing the 'Terrain:' row.
     */
    private TextView terrain;

    /**
     * The view representing the 'Location:' row.
     */
    private TextView location;

    /**
     * The error view container
     */
    private View error;

    /**
     * The statistics view container
     */
    private View statistics;

    /**
     * The view representing the 'Total capacity' row.
     */
    private TextView totalCapacity;

    /**
     * The view representing the 'Special resource bonus' row.
     */
    private TextView resBonus;

    /**
     * The view representing the 'Wonder bonus' row.
     */
    private TextView wonderBonus;

    /**
     * The view representing the 'Maximum population' row.
     */
    private TextView maxPopulation;

    /**
     * The view representing the 'Current population' row.
     */
    private TextView currPopulation;

    /**
     * The view representing the 'Population growth per hour' row.
     */
    private TextView growth;

    /**
     * The view representing the 'Population losses per hour' row.
     */
    private TextView popLosses;

    /**
     * The view representing the 'Population from migration' row.
     */
    private TextView migrationPop;

    /**
     * The view representing the 'Net population growth per hour' row.
     */
    private TextView netGrowth;

    /**
     * The view which represents the row holding the resource bonus data (hidden
     * when there is no such bonus)
     */
    private View resBonusRow;

    /**
     * The view which represents the row holding the wonder bonus data (hidden
     * when there is no such bonus)
     */
    private View wonderBonusRow;

    public SCR1304() {
        title = R.string.scr1304_title;
        mMainLayout = R.layout.scr1304_main;
        model = new MDL1304();
    }

    @Override
    protected void prepareScreen() {
        addTabs();
        statistics = mMainView.findViewById(R.id.statistics);
        error = mMainView.findViewById(R.id.error);
        // The bonus rows are kept as Views so they can be hidden whole; populateRow below also
        // binds their value fields.
        resBonusRow = mMainView.findViewById(R.id.special_bonus);
        wonderBonusRow = mMainView.findViewById(R.id.wonder_bonus);
        // These three are looked up directly rather than through populateRow, so no label is
        // written for them here.
        level = (TextView) mMainView.findViewById(R.id.level);
        terrain = (TextView) mMainView.findViewById(R.id.terrain);
        location = (TextView) mMainView.findViewById(R.id.location);

        totalCapacity = populateRow(mMainView, R.id.total_capacity, R.string.scr1304_total_capacity);
        resBonus = populateRow(mMainView, R.id.special_bonus, R.string.scr1304_special_res_bonus);
        wonderBonus = populateRow(mMainView, R.id.wonder_bonus, R.string.scr1304_wonder_bonus);
        maxPopulation = populateRow(mMainView, R.id.max_pop, R.string.scr1304_max_possible_pop);
        currPopulation = populateRow(mMainView, R.id.current_pop, R.string.stats_current_pop);
        growth = populateRow(mMainView, R.id.pop_growth, R.string.stats_pop_growth_per_hour);
        popLosses = populateRow(mMainView, R.id.pop_losses, R.string.scr1304_losses_lack_of_farms);
        migrationPop = populateRow(mMainView, R.id.migration_pop, R.string.stats_pop_from_migration);
        netGrowth = populateRow(mMainView, R.id.pop_net_growth, R.string.scr1304_net_pop_growth);
    }

    private void addTabs() {
        // Tabs appear only when the player owns provinces: current (this screen) and empire
        // (1305).
        if (hasOwnedProvinces) {
            addTab(R.string.io_common_words_str_current, 0, true);
            addTab(R.string.ui_empire, 1305, false);
        }
    }

    @Override
    protected void onLoad() {
        CMD1304.doLoad(this);
    }

    @Override
    public void update() {
        // Same title scheme as SCR1302: the screen name plus the settlement name in brackets.
        setScreenTitle(new StringBuilder(String.valueOf(getRealString(title))).append(" [")
                .append(App.getCurrentSettlementName()).append("]").toString());
        MDL1304 mdl = (MDL1304) model;
        ModelItem current = mdl.current;

        Boolean isNoConstruction = current.getBoolean("isNoConstruction");
        // Null counts as false, so the statistics show unless the flag is exactly TRUE. While the
        // error block shows, the statistics fields keep whatever an earlier update wrote.
        if (Boolean.TRUE.equals(isNoConstruction)) {
            statistics.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
        } else {
            updateStatistics(current);
            error.setVisibility(View.GONE);
            statistics.setVisibility(View.VISIBLE);
        }
    }

    private void updateStatistics(ModelItem current) {
        level.setText(current.getString("level"));
        terrain.setText(current.getString("terrain"));
        location.setText(current.getString("location"));

        // Present means non-null and non-empty. Only then is the value read as a long and shown
        // with its percent.
        if (current.getString("special_resource_bonus") != null
                && !current.getString("special_resource_bonus").equals("")) {
            resBonusRow.setVisibility(View.VISIBLE);

            long specialResBonus = current.getLong("special_resource_bonus");
            int specialResBonusPercent = current.getInt("special_resource_bonus_percent");

            setValueWithPercent(resBonus, specialResBonus, specialResBonusPercent);
        } else {
            resBonusRow.setVisibility(View.GONE);
        }

        // Same presence test as for the resource bonus, written the other way round.
        if (current.getString("wonder_bonus") == null
                || current.getString("wonder_bonus").length() == 0) {
            wonderBonusRow.setVisibility(View.GONE);
        } else {
            wonderBonusRow.setVisibility(View.VISIBLE);

            long wonderBonusL = current.getLong("wonder_bonus");
            int wonderBonusPercents = current.getInt("wonder_bonus_percent");

            setValueWithPercent(wonderBonus, wonderBonusL, wonderBonusPercents);
        }

        long totalCapacityL = current.getLong("total_capacity");
        setValue(totalCapacity, totalCapacityL);

        long maxPopulationL = current.getLong("max_possible_population");
        setValue(maxPopulation, maxPopulationL);

        long currPopulationL = current.getLong("current_population");
        setValue(currPopulation, currPopulationL);

        long growthL = current.getLong("population_growth_per_hour");
        setValue(growth, growthL);

        long popLossesL = current.getLong("loses_per_hour");
        setValue(popLosses, popLossesL);

        long migrationPopL = current.getLong("population_from_migration");
        setValue(migrationPop, migrationPopL);

        long netGrowthL = current.getLong("net_population_growth_per_hour");
        setValue(netGrowth, netGrowthL);

        // Reached only when the statistics are shown, so the button keeps its last state while the
        // error block is up.
        updateUpgradeButton();
    }

    private void updateUpgradeButton() {
        Button upgradeBtn = (Button) mMainView.findViewById(R.id.goto_town_hall);

        MDL1304 mdl = (MDL1304) model;
        Boolean isMaxLevel = mdl.current.getBoolean("is_max_level");
        // The flag is unboxed here, so the model must supply is_max_level whenever the statistics
        // are shown. A hidden button also loses its listener.
        if (isMaxLevel) {
            upgradeBtn.setVisibility(View.GONE);
            upgradeBtn.setOnClickListener(null);
        } else {
            upgradeBtn.setVisibility(View.VISIBLE);
            upgradeBtn.setOnClickListener(mClickListener);
        }
    }

    private void setValueWithPercent(TextView view, long value, int percent) {
        // Shows the value grouped with spaces, then the percent in parentheses; %% prints a
        // literal percent sign, so percent 15 gives "(15%)" after the number.
        String text = String.format("%s (%s%%)",
                NumberUtils.formatNumberWithSpaces(value), percent);
        view.setText(text);
    }

    private void setValue(TextView view, long value) {
        view.setText(NumberUtils.formatNumberWithSpaces(value));
    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
            case R.id.goto_town_hall:
                App.navigate(Integer.valueOf(1243));
                break;
        }
    }

    /**
     * Same helper as in SCR1302: labels the row and returns its value view.
     */
    public TextView populateRow(View view, int rowId, int label) {
        View row = view.findViewById(rowId);
        TextView description = (TextView) row.findViewById(R.id.description);
        description.setText(getRealString(label));
        TextView valueField = (TextView) row.findViewById(R.id.value);
        return valueField;
    }

    @Override
    protected String getUid() {
        return "1304";
    }

}
