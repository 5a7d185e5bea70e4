/*
 * Builds the taxes tab of the economy screen, with one row per province. CMD1306.doLoad fills the
 * model, and update() copies its province list into two maps keyed by province number: the income
 * per hour and the chosen tax level. prepareItem binds each row and a seek bar whose progress is
 * an index into the province's "tax_levels" array. Dragging the bar rewrites both maps and the
 * empire total in the footer. Releasing the bar sends every stored level through CMD1306.doSet,
 * after saving the scroll position in static fields so the next update() can restore it.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1306;
import org.pelrirel.android.model.MDL1306;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

public class SCR1306 extends ListScreenEx<ModelItem> {
    private static final String TAG = LogUtils.makeLogTag("SCR1306");

    /**
     * Maps province number to the gold per hour shown for it. It is rewritten on every update()
     * and on every seek bar move, and setEmpireGoldValue sums it for the footer.
     */
    private HashMap<String, Integer> currProvincesGPH;
    /**
     * Maps province number to the chosen tax level index. sendCommand sends the whole map, so
     * every province's level goes out, not only the one just changed.
     */
    private HashMap<String, Integer> storedTaxLevels;
    // Scroll position kept across reloads triggered by sendCommand()
    private static int firstItemPosition = -1;
    /**
     * Pixel offset of the first visible row's top edge, used together with firstItemPosition.
     * These fields are static, so they are shared by all instances and outlive this one.
     */
    private static int pixelsAtTop = -1;
    /**
     * Assigned in update(), so setEmpireGoldValue can only run after update() has run once.
     */
    private TextView empireGPHField;

    public SCR1306() {
        currProvincesGPH = new HashMap<String, Integer>();
        storedTaxLevels = new HashMap<String, Integer>();

        title = R.string.io_common_words_str_economy;
        model = new MDL1306();

        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = R.layout.scr1306_listitem;
        mFooterLayout = R.layout.scr1306_footer;
    }

    @Override
    protected void prepareScreen() {
        addTab(R.string.tab_taxes, 0, true);
        // The second tab pairs with screen uid 1307, the happiness screen.
        addTab(R.string.tab_happiness, 1307, false);
    }

    @Override
    protected void setHeaderListeners(View header) {}

    @Override
    protected void setFooterListeners(View footer) {
        footer.findViewById(R.id.scr_1306_btn_min).setOnClickListener(mClickListener);
        footer.findViewById(R.id.scr_1306_btn_happy).setOnClickListener(mClickListener);
        footer.findViewById(R.id.scr_1306_btn_max).setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int eventId) {
        // Each footer button asks for an automatic tax setting by keyword; any other id skips the
        // command but still reaches the refresh below.
        switch (eventId) {
        case R.id.scr_1306_btn_min:
            CMD1306.doSetAutomatic(this, "min");
            break;
        case R.id.scr_1306_btn_happy:
            CMD1306.doSetAutomatic(this, "happy");
            break;
        case R.id.scr_1306_btn_max:
            CMD1306.doSetAutomatic(this, "max");
            break;
        }

        // Redraws the rows from the current maps and replaces the footer text with the sum
        // computed from currProvincesGPH.
        refreshListView();
        setEmpireGoldValue();
    }

    /**
     * Returns the entry at index taxLevel of the province's "tax_levels" list, so a seek bar
     * progress of 2 reads the third entry.
     */
    private ModelItem getTaxLevelItem(ModelItem province, int taxLevel) {
        ModelItem output = new ModelItem();

        List<ModelItem> taxLevels = province.getObjectArray("tax_levels");
        output = taxLevels.get(taxLevel);

        return output;
    }

    @Override
    protected void dispatchListItemClick(View view, int position, ModelItem data) {
    }

    @Override
    public void update() {
        MDL1306 mdl = (MDL1306) model;
        mListItems = mdl.provincesList;
        empireGPHField = (TextView) mFooter.findViewById(R.id.scr1306_entire_income_per_hour);
        // Shows the model's own empire total; it stays until setEmpireGoldValue replaces it with
        // the locally computed sum.
        empireGPHField.setText(mdl.goldPerHourEmpire);

        // The maps are cleared and refilled from the newest list, so a province missing from it
        // keeps no old entries.
        currProvincesGPH.clear();
        storedTaxLevels.clear();
        // For example, an item with number "12", gold_per_hour 40 and current_tax_level 3 stores
        // "12"→40 and "12"→3.
        for (ModelItem item : mListItems) {
            String provinceNum = item.getString("number");
            int provinceGPH = item.getInt("gold_per_hour");
            int currTaxLevel = item.getInt("current_tax_level");

            currProvincesGPH.put(provinceNum, provinceGPH);
            storedTaxLevels.put(provinceNum, currTaxLevel);
        }

        // The restore is posted so it runs after the list has handled the new data. Resetting
        // firstItemPosition to -1 means each sendCommand restores the position once.
        if (firstItemPosition != -1) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelectionFromTop(firstItemPosition, pixelsAtTop);
                    firstItemPosition = -1;
                }
            });
        }

        // The maps are filled before this call because prepareItem unboxes their values for each
        // province; a number missing from them would throw a NullPointerException.
        super.update();
    }

    @Override
    protected void prepareItem(View view, int position, final ModelItem item) {

        String provinceNum = item.getString("number");
        String provinceName = getRealString(R.string.scr_1306_item10)
                + " " + provinceNum;
        boolean isVassal = item.getBoolean("is_vassal");

        if (isVassal) {
            provinceName += " - " + getRealString(R.string.scr_1306_item11);
        }
        ((TextView) view.findViewById(R.id.scr1306_province_label))
                .setText(provinceName);

        final double currentHappiness = setHappiness(view, item);

        int gph = currProvincesGPH.get(provinceNum);
        final TextView goldPerHourField = (TextView) view
                .findViewById(R.id.scr_1306_gold_per_hour);
        goldPerHourField.setText(Integer.toString(gph));

        int taxLevel = storedTaxLevels.get(provinceNum);
        final TextView happinessBonusField = (TextView) view
                .findViewById(R.id.scr_1306_happiness_for_24);

        final TextView happinessBonusLbl = (TextView) view
                .findViewById(R.id.scr_1306_for_24_hours_label);

        // The bonus comes from the stored level rather than the model's original one, so a level
        // moved but not yet sent survives a rebind of the row.
        String taxLevelBonus = getTaxLevelItem(item, taxLevel).getString(
                "happiness");
        happinessBonusField.setText(taxLevelBonus);
        set24HappinessIcon(happinessBonusLbl, currentHappiness, taxLevelBonus);

        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBarMove);
        seekBar.setMax(item.getInt("max_tax_level"));

        // The listener is attached before setProgress. When the bar's previous progress differs,
        // for example in a reused row, onProgressChanged fires with the stored level and rewrites
        // this province's income and the footer total.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                onSeekBarUpdate(seekBar, progress, item, goldPerHourField,
                        happinessBonusField, happinessBonusLbl,
                        currentHappiness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The command is sent only when the user lets go, not once for each progress step.
                sendCommand();
            }
        });

        seekBar.setProgress(taxLevel);
    }

    /**
     * Parses the part before the first "/" of "happiness_value": "7/10" gives 7.0, which picks the
     * icon and is returned. A value without "/" is parsed whole, and a non-numeric value throws
     * NumberFormatException.
     */
    private double setHappiness(View v, ModelItem item) {
        String happinessStr = item.getString("happiness_value");
        TextView happinessField = (TextView) v
                .findViewById(R.id.scr_1306_happiness_total);

        happinessField.setText(happinessStr);

        String[] happinessParts = happinessStr.split("/");

        double currentHappiness = Double.parseDouble(happinessParts[0]);

        happinessField.setCompoundDrawablesWithIntrinsicBounds(IconUtils.getHappinessIcon(currentHappiness), 0, 0, 0);
        return currentHappiness;
    }

    /**
     * Picks the icon for the happiness expected after 24 hours, the current value plus the level's
     * bonus: 7.0 with bonus "-2" gives 5.0.
     */
    private void set24HappinessIcon(final TextView happinessBonusLbl,
            final double currentHappiness, String taxLevelBonus) {
        double taxLevelBonusInt = Double.parseDouble(taxLevelBonus);
        happinessBonusLbl.setCompoundDrawablesWithIntrinsicBounds(IconUtils.getHappinessIcon(currentHappiness + taxLevelBonusInt), 0, 0, 0);

    }

    private void sendCommand() {
        Map<String, String> taxMap = new HashMap<String, String>();

        for (Map.Entry<String, Integer> entry : storedTaxLevels.entrySet()) {
            taxMap.put(entry.getKey(), Integer.toString(entry.getValue()));
        }

        // The scroll position is captured before the command, so the update() after the reload can
        // put the list back where the user was.
        pixelsAtTop = mListView.getChildAt(0).getTop();
        firstItemPosition = mListView.getFirstVisiblePosition();

        CMD1306.doSet(this, taxMap);
    }

    /**
     * Sums into a Long, starting from 0, so an empty map shows "0". For example, 40 + 25 shows
     * "65".
     */
    public void setEmpireGoldValue() {

        Long empGold = (long) 0;

        for (Map.Entry<String, Integer> provGPH : currProvincesGPH.entrySet()) {
            empGold += provGPH.getValue();
        }

        empireGPHField.setText(Long.toString(empGold));
    }

    /**
     * progress is both the new stored level and the index into "tax_levels". For example, progress
     * 2 reads entry 2: its "happiness" fills the bonus field, and its "income", say 55, replaces
     * the row's figure and the province's share of the footer total.
     */
    public void onSeekBarUpdate(SeekBar seekBar, int progress, ModelItem item,
            TextView goldPerHourField, TextView happinessBonusField,
            TextView happinessBonusLbl, double currentHappiness) {

        String provinceNum = item.getString("number");
        storedTaxLevels.put(provinceNum, progress);
        String taxLevelBonus = getTaxLevelItem(item, progress).getString(
                "happiness");
        happinessBonusField.setText(taxLevelBonus);
        set24HappinessIcon(happinessBonusLbl, currentHappiness, taxLevelBonus);
        int provinceGPH = getTaxLevelItem(item, progress).getInt("income");
        currProvincesGPH.put(provinceNum, provinceGPH);

        goldPerHourField.setText(Integer.toString(provinceGPH));
        setEmpireGoldValue();
    }

    @Override
    protected void onLoad() {
        CMD1306.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1306";
    }

}
