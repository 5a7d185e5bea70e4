/*
 * Lists the current settlement's upgradeable units grouped by unit group. Each unit row shows its
 * average wood and iron cost per upgraded unit and has an upgrade button, which is disabled when
 * either cost exceeds the settlement's stock. update() parses the available resources from the
 * model and then rebuilds the list; addUnit computes the averages and writes them back onto the
 * unit item, where showUnitUpgradeDialog later reads them. Opening the upgrade dialog records the
 * source unit type in upgradeFromType, and onDialogClosed passes it, together with the dialog's
 * result, to the subclass's onUpgradeUnit.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.UpgradeUnitsBaseModel;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public abstract class UpgradeUnitsBaseScreen extends SwipeableSimpleScreen {
    
    private static final String TAG = LogUtils.makeLogTag("UpgradeUnitsBaseScreen");

    /**
     * Parsed copy of the model's wood string; addUnit compares costs against it, and it is sent to
     * the upgrade dialog. It stays 0 until update() runs or when parsing fails.
     */
    private long availableWood;

    private long availableIron;

    private LinearLayout unitsContainer;

    /**
     * The unit the open upgrade dialog upgrades from, sent as vid_from.
     */
    private String upgradeFromType;

    public UpgradeUnitsBaseScreen() {
        super();
        availableWood = 0;
        availableIron = 0;
        title = R.string.ui_upgrade_units_upgrade;
        mMainLayout = R.layout.upgrade_units_main;
        model = new UpgradeUnitsBaseModel();
    }

    @Override
    protected void prepareScreen() {
        unitsContainer = (LinearLayout) mMainView.findViewById(R.id.units_container);
        setFillViewport(false);
    }

    @Override
    public void update() {
        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
        UpgradeUnitsBaseModel mdl = (UpgradeUnitsBaseModel) model;
        // Both values are parsed before the list is rebuilt because addUnit compares costs against
        // them. If either string is not a number, both fall back to 0, so any unit with a non-zero
        // average cost shows as not available.
        try {
            availableWood = Long.parseLong(mdl.availableWood);
            availableIron = Long.parseLong(mdl.availableIron);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            availableWood = 0;
            availableIron = 0;
        }
        ((TextView) mMainView.findViewById(R.id.available_wood)).setText(mdl.availableWood);
        ((TextView) mMainView.findViewById(R.id.available_iron)).setText(mdl.availableIron);

        // Clears the previous rows so that repeated update() calls replace the list instead of
        // appending to it.
        unitsContainer.removeAllViews();
        for (ModelItem unitgroup : mdl.unitGroups) {
            ViewGroup groupHeader = addUnitGroupHeader(unitgroup);
            unitsContainer.addView(groupHeader);
            for (ModelItem unit : (List<ModelItem>) unitgroup.get("units")) {
                // Vacancies and idle population are read from the group, so every unit in one
                // group gets the same values.
                int unitVacancies = unitgroup.getInt("current_unit_vacancies");
                unitsContainer.addView(addUnit(unit, unitgroup.getLong("idle_population"),
                        unitVacancies));
            }
        }
    }

    public ViewGroup addUnitGroupHeader(ModelItem unitGroup) {
        // Inflated without a parent; update() adds it to the container.
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.upgrade_units_header, null);
        ((TextView) view.findViewById(R.id.vacancies_value)).setText(unitGroup
                .getString("current_unit_vacancies")
                + "/"
                + unitGroup.getString("max_unit_vacancies"));
        ((TextView) view.findViewById(R.id.training_group_value)).setText(unitGroup
                .getString("units_per_training_group"));
        ((TextView) view.findViewById(R.id.avail_groups_value)).setText(unitGroup
                .getString("available_groups"));
        ((TextView) view.findViewById(R.id.idle_pop_value)).setText(unitGroup
                .getString("idle_population"));
        return view;
    }

    /**
     * Builds one unit row, reading costs against the fields that update() set. It must run before
     * that unit's upgrade dialog can open, because it stores the needed_wood and needed_iron
     * averages on the unit for the dialog to read.
     */
    public ViewGroup addUnit(final ModelItem unit, final long idlePopulation, final int unitVacancies) {
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.upgrade_units_single_item, null);
        ImageView unitIcon = (ImageView) view.findViewById(R.id.unit_icon);
        unitIcon.setImageResource(IconUtils.getUnitIcon(unit.getString("type")));
        unitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitInfoDialog(unit);
            }
        });

        int unitName = NameUtils.getUnitName(unit.getString("type"));
        ((TextView) view.findViewById(R.id.unit_type)).setText(getRealString(unitName));
        final Button recruitBtn = ((Button) view.findViewById(R.id.upgrade_btn));
        recruitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitUpgradeDialog(unit, idlePopulation, unitVacancies);
            }
        });

        // the needed recourses are to be summed through the from_units array
        // and then divided by the total number of aggregated units
        int totalNeededWood = 0;
        int totalNeededIron = 0;
        int totalCount = 0;
        int avgWoodPerUnit = 0;
        int avgIronPerUnit = 0;
        // Example: two entries, 3 units needing 10 wood each and 1 unit needing 30 wood, give
        // totalNeededWood 60 and totalCount 4, so avgWoodPerUnit is 15; integer division truncates
        // any remainder.
        List<ModelItem> fromUnitsDetails = unit.getObjectArray("from_unit_details");
        for (ModelItem mi : fromUnitsDetails) {
            totalCount += mi.getInt("count");
            totalNeededWood += (mi.getInt("needed_wood") * mi.getInt("count"));
            totalNeededIron += (mi.getInt("needed_iron") * mi.getInt("count"));
        }

        // An empty details list, or counts summing to 0, leaves both averages at 0 and avoids
        // dividing by zero.
        if (totalCount != 0) {
            avgWoodPerUnit = totalNeededWood / totalCount;
            avgIronPerUnit = totalNeededIron / totalCount;
        }

        // Stored on the unit so the upgrade dialog can read the averages
        unit.put("needed_wood", avgWoodPerUnit);
        unit.put("needed_iron", avgIronPerUnit);

        TextView neededWood = ((TextView) view.findViewById(R.id.amount_wood));
        // Wood and iron are checked separately, and a shortage of either disables the button. Both
        // checks set the same text and background, so the row looks the same whichever resource is
        // short.
        if (avgWoodPerUnit > availableWood) {
        	neededWood.setTextColor(getResources().getColor(
                    R.color.TextColorRed));
        	recruitBtn.setText(getRealString(R.string.io_common_words_str_not_available));
        	recruitBtn.setEnabled(false);
        	recruitBtn.setBackgroundResource(R.drawable.img_button_default_inactive);
        }
        neededWood.setText(Integer.toString(avgWoodPerUnit));
        
        TextView neededIron = (((TextView) view.findViewById(R.id.amount_iron)));
        if (avgIronPerUnit > availableIron) {
        	neededIron.setTextColor(getResources().getColor(
                    R.color.TextColorRed));
        	recruitBtn.setText(getRealString(R.string.io_common_words_str_not_available));
        	recruitBtn.setEnabled(false);
        	recruitBtn.setBackgroundResource(R.drawable.img_button_default_inactive);
        }
        neededIron.setText(Integer.toString(avgIronPerUnit));
        return view;
    }

    /**
     * Left empty; the row icons and buttons carry their own click listeners.
     */
    @Override
    protected void dispatchClick(int viewId) {
    }

    public void showUnitInfoDialog(ModelItem unit) {
        Bundle arguments = new Bundle();
        arguments.putString("unitType", unit.getString("type"));
        // The unit type is the only argument passed to the target screen.
        App.navigate(Integer.valueOf(2100), arguments);
    }

    /**
     * Copies each source entry's costs and count into parallel arrays, so index i of
     * neededWoodArr, neededIronArr and fromUnitCountArr describes the same entry of
     * from_unit_details.
     */
    public void showUnitUpgradeDialog(ModelItem unit, final long idlePopulation, final int unitVacancies) {
        Bundle arguments = new Bundle();
        int neededWood[];
        int neededIron[];
        int fromUnitCount[];
        List<ModelItem> fromUnitsDetails = unit.getObjectArray("from_unit_details");
        int availableUnits = 0;
        neededWood = new int[fromUnitsDetails.size()];
        neededIron = new int[fromUnitsDetails.size()];
        fromUnitCount = new int[fromUnitsDetails.size()];
        int idx = 0;
        for (ModelItem mi : fromUnitsDetails) {
            neededWood[idx] = mi.getInt("needed_wood");
            neededIron[idx] = mi.getInt("needed_iron");
            fromUnitCount[idx] = mi.getInt("count");
            ++idx;
            // Sums the counts over all source entries; for example, counts 3 and 1 give 4.
            availableUnits += mi.getInt("count");
        }

        arguments.putLong("availWood", availableWood);
        arguments.putLong("availIron", availableIron);
        arguments.putInt("unitVacancies", unitVacancies);
        // The dialog caps the count at this, as for recruits outside the capital.
        arguments.putInt("maxUnitsPerTrGroup", unitVacancies);
        arguments.putString("unitType", unit.getString("type"));
        // Kept in a field because the dialog result carries only the target type, and
        // onDialogClosed pairs the two.
        upgradeFromType = unit.getString("from_type");
        // These are the averages addUnit stored on the unit, read back here.
        arguments.putInt("neededWood", unit.getInt("needed_wood"));
        arguments.putInt("neededIron", unit.getInt("needed_iron"));
        arguments.putFloat("upkeepPerHour", unit.getFloat("upkeep_per_hour"));
        arguments.putString("trainingHours", unit.getString("hours_per_training_group"));
        arguments.putInt("pplForOneUnit", 1);
        arguments.putLong("availableUnits", availableUnits);
        arguments.putLong("idlePopulation", availableUnits);
        arguments.putIntArray("neededWoodArr", neededWood);
        arguments.putIntArray("neededIronArr", neededIron);
        arguments.putIntArray("fromUnitCountArr", fromUnitCount);

        App.navigate(Integer.valueOf(2101), arguments);
    }

    @Override
    public void onDialogClosed(Bundle result) {
        // Only a result whose "result" string equals recruit_units starts an upgrade; a null
        // bundle, a missing value or any other value is ignored.
        if (result != null && result.getString("result") != null && result.getString("result").equals("recruit_units")) {
            onUpgradeUnit(upgradeFromType, result.getString("unitType"),
                    result.getInt("unitsCount"));
        }
    }

    /**
     * Subclasses carry out the upgrade of unitsCount units from fromUnit to toUnit.
     */
    protected abstract void onUpgradeUnit(String fromUnit, String toUnit, final int unitsCount);
}
