/*
 * Shows population figures for the current settlement from MDL1372, with a second tab leading to
 * the colonies screen 1373. prepareScreen must run before update: it looks up each stat row once,
 * writes the row's label and keeps the row's value TextView in a field, and update only fills
 * those fields from mdl.current. For the nomad race the homeless row is hidden rather than filled.
 * The time until the limit is reached is shown by a SimpleTimerField created on every update.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1372;
import org.pelrirel.android.model.MDL1372;
import org.pelrirel.android.utils.LogUtils;

public class SCR1372 extends SwipeableSimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1372");

    private TextView total;
    private TextView limit;
    private TextView homeless;
    private TextView fromMigration;
    private TextView growth;
    private TextView current;
    private TextView reachLimitTime;
    /**
     * Replaced by a new SimpleTimerField on every update call; only the latest one is held.
     */
    private SimpleTimerField mTimer;
    private View homelessPopRow;

    public SCR1372() {
        title = R.string.scr1372_title;
        mMainLayout = R.layout.scr1372_main;
        model = new MDL1372();
    }

    @Override
    protected String getUid() {
        return "1372";
    }

    @Override
    protected void onLoad() {
        CMD1372.doLoad(this);
    }

    @Override
    protected void prepareScreen() {
        addTab(R.string.io_common_words_str_current, 0, true);
        addTab(R.string.io_common_words_str_colonies_menu_title, 1373, false);
        // Kept apart from the homeless value field because update hides this whole row, label
        // included, for the nomad race.
        homelessPopRow = mMainView.findViewById(R.id.homeless_pop); // for
                                                                  // adjusting
                                                                  // nomad race
        total = populateRow(mMainView, R.id.total_pop, R.string.stats_population);
        limit = populateRow(mMainView, R.id.pop_limit, R.string.stats_pop_limit);
        current = populateRow(mMainView, R.id.current_pop, R.string.stats_current_pop);
        homeless = populateRow(mMainView, R.id.homeless_pop, R.string.stats_homeless_pop);
        fromMigration = populateRow(mMainView, R.id.migration_pop, R.string.stats_pop_from_migration);
        growth = populateRow(mMainView, R.id.pop_growth, R.string.stats_pop_growth_per_hour);
        reachLimitTime = populateRow(mMainView, R.id.reaching_limit, R.string.stats_reaching_limit_after);
    }

    @Override
    public void update() {
        // Example: a title "Population" in a settlement named "Town" gives "Population [Town]".
        setScreenTitle(new StringBuilder(String.valueOf(getRealString(title))).append(" [").append(App.getCurrentSettlementName())
                .append("]").toString());

        MDL1372 mdl = (MDL1372) model;

        total.setText(mdl.current.getString("population"));
        limit.setText(mdl.current.getString("population_limit"));
        // Total and current both read the same population key, so they always show the same value.
        current.setText(mdl.current.getString("population"));

        if (App.getRace().equals(App.RaceType.NOMAD)) {
            homelessPopRow.setVisibility(View.GONE);
        } else {
            homeless.setText(mdl.current.getString("homeless_population"));
        }
        fromMigration.setText(mdl.current.getString("population_from_migration"));
        growth.setText(mdl.current.getString("population_growth_per_hour"));
        mTimer = new SimpleTimerField(getActivity(), this, mdl.current.getString("reaching_limit_after"),
                reachLimitTime);
    }

    @Override
    protected void dispatchClick(int viewId) {
    }

    /**
     * Each row layout must hold child views with ids description and value; the label is set once
     * here and the value view is returned for update to fill.
     */
    public TextView populateRow(View v, int rowId, int description) {
        View row = v.findViewById(rowId);
        TextView textDescription = (TextView) row.findViewById(R.id.description);
        textDescription.setText(getRealString(description));
        return (TextView) row.findViewById(R.id.value);
    }

}
