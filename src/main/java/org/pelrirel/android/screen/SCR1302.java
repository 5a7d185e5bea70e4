/*
 * Shows population figures for the current settlement: total, limit, homeless, migration, hourly
 * growth and the time until the limit is reached. prepareScreen labels each row once and keeps its
 * value TextView. onLoad has CMD1302 fill MDL1302, and update writes the model's current item into
 * those fields. Imperian players also get a button to screen 1243, hidden once is_max_level is
 * true.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1302;
import org.pelrirel.android.model.MDL1302;
import org.pelrirel.android.utils.LogUtils;

public class SCR1302 extends SwipeableSimpleScreen {
    @SuppressWarnings("unused")
    private static final String TAG = LogUtils.makeLogTag("SCR1302");

    /**
     * The view representing the 'Total population' row.
     */
    private TextView total;

    /**
     * The view representing the 'Population limit' row.
     */
    private TextView limit;

    /**
     * The view representing the 'Current population' row.
     */
    private TextView current;

    /**
     * The view representing the 'Time to reach limit' row.
     */
    private TextView reachLimitTime;

    /**
     * The view representing the 'Homeless population' row.
     */
    private TextView homeless;

    /**
     * The view which represents the row holding the 'Homeless' data (hidden
     * for nomads)
     */
    private View homelessPopRow;

    /**
     * The view representing the 'Population from migration' row.
     */
    private TextView fromMigration;

    /**
     * The view representing the 'Population growth per hour' row.
     */
    private TextView growth;

    public SCR1302() {
        title = R.string.scr1302_title;
        mMainLayout = R.layout.scr1302_main;
        model = new MDL1302();
    }

    @Override
    protected void prepareScreen() {
        addTabs();
        // This is the same row as the homeless field below, kept as a View so that nomads can hide
        // the whole row.
        homelessPopRow = mMainView.findViewById(R.id.homeless_pop);
        total = populateRow(mMainView, R.id.total_pop, R.string.stats_population);
        limit = populateRow(mMainView, R.id.pop_limit, R.string.stats_pop_limit);
        current = populateRow(mMainView, R.id.current_pop, R.string.stats_current_pop);
        homeless = populateRow(mMainView, R.id.homeless_pop, R.string.stats_homeless_pop);
        fromMigration = populateRow(mMainView, R.id.migration_pop, R.string.stats_pop_from_migration);
        growth = populateRow(mMainView, R.id.pop_growth, R.string.stats_pop_growth_per_hour);
    }

    private void addTabs() {
        // Tabs appear only when the player owns provinces: current (this screen) and empire
        // (1303).
        if (hasOwnedProvinces) {
            addTab(R.string.io_common_words_str_current, 0, true);
            addTab(R.string.ui_empire, 1303, false);
        }
    }

    @Override
    protected void onLoad() {
        CMD1302.doLoad(this);
    }

    @Override
    public void update() {
        // The title becomes the screen name followed by the settlement name in brackets.
        setScreenTitle(new StringBuilder(String.valueOf(getRealString(title))).append(" [")
                .append(App.getCurrentSettlementName()).append("]").toString());
        MDL1302 mdl = (MDL1302) model;

        // The total and current rows both show the same "population" value.
        total.setText(mdl.current.getString("population"));
        limit.setText(mdl.current.getString("population_limit"));
        current.setText(mdl.current.getString("population"));

        // For nomads the homeless row is hidden and its value left unset.
        if (App.getRace().equals(App.RaceType.NOMAD)) {
            homelessPopRow.setVisibility(View.GONE);
        } else {
            homeless.setText(mdl.current.getString("homeless_population"));
        }

        fromMigration.setText(mdl.current.getString("population_from_migration"));
        growth.setText(mdl.current.getString("population_growth_per_hour"));

        populateReachLimitRow(mdl);

        if (App.getRace() == App.RaceType.IMPERIAN) {
            updateUpgradeButton();
        }
    }

    private void populateReachLimitRow(MDL1302 mdl) {
        String reachLimitTimeText = mdl.current.getString("reaching_limit_after");
        // A value of "0" switches the row to the 'done' label with an empty value. Otherwise the
        // row keeps the 'reaching after' label and shows the text as given. Both branches relabel
        // the row, so it switches back when the value changes.
        if (reachLimitTimeText.equals("0")) {
            reachLimitTime = populateRow(mMainView, R.id.reaching_limit, R.string.io_common_words_str_reach_max_limit_done);
            reachLimitTime.setText("");
        } else {
            reachLimitTime = populateRow(mMainView, R.id.reaching_limit, R.string.stats_reaching_limit_after);
            reachLimitTime.setText(reachLimitTimeText);
        }
    }

    private void updateUpgradeButton() {
        Button gotoBtn = (Button) mMainView.findViewById(R.id.goto_town_hall);
        MDL1302 mdl = (MDL1302) model;
        Boolean isMaxLevel = mdl.current.getBoolean("is_max_level");

        // Null counts as not at max level, so the button shows unless the flag is exactly TRUE.
        if (!Boolean.TRUE.equals(isMaxLevel)) {
            gotoBtn.setVisibility(View.VISIBLE);
            gotoBtn.setOnClickListener(mClickListener);
        } else {
            gotoBtn.setVisibility(View.GONE);
            gotoBtn.setOnClickListener(mClickListener);
        }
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
     * Writes the label into the row's description view and returns its value view for update to
     * fill. rowId must name a layout that holds both R.id.description and R.id.value.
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
        return "1302";
    }

}
