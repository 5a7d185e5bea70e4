/*
 * Builds the happiness tab of the economy screen. CMD1307.doLoad fills the model. update() then
 * writes the current happiness, the 24-hour balance, the empire average and the time until
 * maximum, and rebuilds two lists of modifier rows. Each balance and modifier value is colored by
 * its sign. The taxes tab links to a different screen depending on the current settlement type.
 */
package org.pelrirel.android.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1307;
import org.pelrirel.android.model.MDL1307;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1307 extends SwipeableSimpleScreen {
    private static final String TAG = LogUtils.makeLogTag("SCR1307");

    private LayoutInflater inflater;
    private LinearLayout dailyModifiers;
    private LinearLayout todaysModifiers;

    public SCR1307() {
        title = R.string.io_common_words_str_economy;
        mMainLayout = R.layout.scr1307_main;
        model = new MDL1307();
    }

    @Override
    protected void prepareScreen() {
        int callBackScreenId;

        // A colony's taxes tab opens screen 1479, and any other settlement type opens the province
        // taxes screen 1306.
        if (App.SettlementType.COLONY == App.currentSettlementType) {
            callBackScreenId = 1479;
        } else {
            callBackScreenId = 1306;
        }

        addTab(R.string.tab_taxes, callBackScreenId, false);
        addTab(R.string.tab_happiness, 0, true);

        // update() uses the inflater and both containers, so prepareScreen must run first.
        inflater = getLayoutInflater();
        dailyModifiers = (LinearLayout) mMainView
                .findViewById(R.id.daily_modifiers);
        todaysModifiers = (LinearLayout) mMainView
                .findViewById(R.id.todays_modifiers);
    }

    @Override
    protected void onLoad() {
        CMD1307.doLoad(this);

    }

    @Override
    public void update() {
        setScreenTitle(getRealString(title) + " ["
                + App.getCurrentSettlementName() + "]");

        MDL1307 mdl = (MDL1307) model;

        ((TextView) mMainView.findViewById(R.id.curr_happiness))
                .setText(mdl.currentHappiness);

        TextView happinessBalance = (TextView) mMainView
                .findViewById(R.id.happiness_balance);
        happinessBalance.setText(mdl.balance24h);
        setFieldColor(happinessBalance, mdl.balance24h);

        // Both containers are emptied before rows are added, so repeated updates do not stack
        // duplicate rows.
        dailyModifiers.removeAllViews();
        todaysModifiers.removeAllViews();

        ((TextView) mMainView.findViewById(R.id.emp_avg_happiness))
                .setText(mdl.empireAverage);
        ((TextView) mMainView.findViewById(R.id.max_happiness_time))
                .setText(mdl.timeUntilMax);

        for (ModelItem item : mdl.dailyModifiers) {
            TextView valField = addRow(dailyModifiers,
                    item.getString("title"));
            valField.setText(item.getString("value"));
            setFieldColor(valField, item.getString("value"));
        }

        for (ModelItem item : mdl.todayModifiers) {
            TextView valField = addRow(todaysModifiers,
                    item.getString("title"));
            valField.setText(item.getString("value"));
            setFieldColor(valField, item.getString("value"));
        }
    }

    /**
     * Drops one leading '+' and parses the rest: "+3" turns green and "-2" turns red. An empty
     * string, "0" or an unparsable value leaves val at 0, so the field keeps whatever color it
     * had.
     */
    public void setFieldColor(TextView field, String stringValue) {
        int val = 0;

        try {
            if (stringValue.length() > 0) {
                val = Integer.parseInt(stringValue.charAt(0) == '+' ? stringValue
                        .substring(1) : stringValue);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (val < 0) {
            field.setTextColor(getResources().getColor(R.color.TextColorRed));
        } else if (val > 0) {
            field.setTextColor(getResources()
                    .getColor(R.color.TextColorGreen));
        }
    }

    @Override
    protected void dispatchClick(int eventId) {

    }

    /**
     * Inflates one label/value row with no parent, appends it to the given container, sets the
     * label, and returns the value view for the caller to fill and color.
     */
    public TextView addRow(LinearLayout layoutToAddTo, String labelText) {
        View row = inflater.inflate(R.layout.basic_list_item_no_img, null);
        layoutToAddTo.addView(row);
        ((TextView) row.findViewById(R.id.description)).setText(labelText);

        TextView valueField = (TextView) row.findViewById(R.id.value);
        return valueField;
    }

    @Override
    protected String getUid() {
        return "1307";
    }

}
