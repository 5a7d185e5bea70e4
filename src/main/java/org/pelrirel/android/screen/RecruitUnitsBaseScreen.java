/*
 * Builds the recruitment screen for the current settlement from a RecruitUnitsBaseModel. update
 * parses the available wood and iron into fields, shows them in the header, then adds a header
 * view for each unit group followed by a row for each of its units. Each unit row disables its
 * recruit button when resources fall short without transport, research is missing, gold is not
 * positive or the queue is full. Tapping a unit opens info dialog 2100, and tapping recruit opens
 * dialog 2101 with the group and unit figures. A "recruit_units" result from a closed dialog is
 * handed to the subclass's onRecruitUnit.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.RecruitUnitsBaseModel;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

public abstract class RecruitUnitsBaseScreen extends SwipeableSimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("RecruitUnitsBaseScreen");

    private LinearLayout unitsContainer;
    /**
     * Numeric copies of the model's resource strings; addUnit compares costs against them and the
     * recruit dialog receives them. Both become 0 if parsing fails.
     */
    private long availableWood = 0;
    private long availableIron = 0;

    /**
     * Sets the title, the header and main layout resources, and the model that update casts and
     * reads.
     */
    public RecruitUnitsBaseScreen() {
        title = R.string.ui_recruit_recruit;
        mHeaderLayout = R.layout.available_resources_header;
        mMainLayout = R.layout.recruitment_main;
        model = new RecruitUnitsBaseModel();
    }

    @Override
    protected void prepareScreen() {
        // Must run before update, which clears and fills this container.
        unitsContainer = (LinearLayout) mMainView.findViewById(R.id.units_container);
        setFillViewport(false);
        showLayoutHeader();
    }

    @Override
    public void update() {
        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");

        RecruitUnitsBaseModel mdl = (RecruitUnitsBaseModel) model;

        // If either value fails to parse, both are reset to 0, so every unit with a wood or iron
        // cost is marked not available unless transport is available.
        try {
            availableWood = Long.parseLong(mdl.availableWood);
            availableIron = Long.parseLong(mdl.availableIron);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            availableWood = 0;
            availableIron = 0;
            LogUtils.logE(TAG, "Wood & Iron are not numbers");
        }

        // Avail Wood & Avail Iron.
        final String availableWood = NumberUtils.formatResource(mdl.availableWood);
        ((TextView) mHeaderView.findViewById(R.id.available_wood)).setText(availableWood);

        // These locals shadow the long fields: the header shows the model's formatted strings,
        // while the fields keep the parsed numbers.
        final String availableIron = NumberUtils.formatResource(mdl.availableIron);
        ((TextView) mHeaderView.findViewById(R.id.available_iron)).setText(availableIron);

        // Unit Container.
        unitsContainer.removeAllViews();
        final boolean isUnderAttack = mdl.isUnderAttack;
        // Not guarded like the resource parsing above: a non-numeric population throws
        // NumberFormatException out of update.
        final long provincePopulation = Long.parseLong(mdl.provincePopulation);
        final boolean isTransportAvailable = mdl.isTransportAvailable;

        // Each group's header is added right before its units, so the container lists groups in
        // model order with their units beneath.
        for (final ModelItem unitgroup : mdl.unitGroups) {
            unitsContainer.addView(addUnitGroupHeader(unitgroup));
            // The raw double cast treats the stored list as ModelItem entries without a
            // compile-time check.
            for (final ModelItem unit : (List<ModelItem>) (List) unitgroup.get("units")) {
                final long idlePopulation = unitgroup.getLong("idle_population");
                final int unitVacancies = unitgroup.getInt("current_unit_vacancies");
                final int unitsPerTrGroup = unitgroup.getInt("units_per_training_group");
                // Unlike the other limits, which are read from the group, the per-training-group
                // maximum is read from each unit.
                final int maxUnitsPerTrGroup = unit.getInt("max_units_per_training_group");
                final boolean isQueueFull = unitgroup.getBoolean("is_queue_full");
                unitsContainer.addView(addUnit(unit, idlePopulation, provincePopulation, unitVacancies, unitsPerTrGroup,
                        isUnderAttack, isTransportAvailable, maxUnitsPerTrGroup, isQueueFull));
            }
        }
        // Raises the header in its parent's z-order after the container is rebuilt.
        mHeaderView.bringToFront();
    }

    /**
     * Inflated without a parent; the caller adds it. Vacancies read as current over max, for
     * example "3/10".
     */
    public ViewGroup addUnitGroupHeader(final ModelItem unitGroup) {
        final ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.recruitment_header_units_group, null);
        ((TextView) view.findViewById(R.id.vacancies_value)).setText(unitGroup.getString("current_unit_vacancies")
                + "/" + unitGroup.getString("max_unit_vacancies"));
        ((TextView) view.findViewById(R.id.training_group_value)).setText(unitGroup
                .getString("units_per_training_group"));
        ((TextView) view.findViewById(R.id.avail_groups_value)).setText(unitGroup.getString("available_groups"));
        ((TextView) view.findViewById(R.id.idle_pop_value)).setText(unitGroup.getString("idle_population"));
        return view;
    }

    /**
     * Each unavailability check below calls markButtonNotAvailable on its own, so several reasons
     * can apply to one button and the last call leaves it in the same state.
     */
    public ViewGroup addUnit(final ModelItem unit, final long idlePopulation, final long provincePopulation,
            final int unitVacancies, final int unitsPerTrGroup, final boolean isUnderAttack,
            final boolean isTransportAvailable, final int maxUnitsPerTrGroup, final boolean isQueueFull) {
        final ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.recruitment_single_unit, null);
        final ImageView unitIcon = ((ImageView) view.findViewById(R.id.unit_icon));
        unitIcon.setImageResource(IconUtils.getUnitIcon(unit.getString("unit_type")));
        unitIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitInfoDialog(unit);
            }
        });

        final int unitName = NameUtils.getUnitName(unit.getString("unit_type"));
        ((TextView) view.findViewById(R.id.unit_type)).setText(getRealString(unitName));

        final Button recruitBtn = (Button) view.findViewById(R.id.recruit_btn);
        recruitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitRecruitDialog(unit, idlePopulation, unitVacancies, unitsPerTrGroup, isUnderAttack,
                        isTransportAvailable, maxUnitsPerTrGroup, provincePopulation);
            }
        });

        final TextView neededWood = ((TextView) view.findViewById(R.id.amount_wood));
        // The cost check applies only without transport. For example, 500 needed against 300
        // available turns the amount red and disables the button; with transport, the cost is not
        // checked.
        if (unit.getInt("needed_wood") > availableWood && !isTransportAvailable) {
            neededWood.setTextColor(getResources().getColor(R.color.TextColorRed));
            markButtonNotAvailable(recruitBtn);
        }
        final long wood = unit.getLong("needed_wood");
        final String woodFormatted = NumberUtils.formatResource(wood);
        neededWood.setText(woodFormatted);

        final TextView neededIron = ((TextView) view.findViewById(R.id.amount_iron));
        if (unit.getInt("needed_iron") > availableIron && !isTransportAvailable) {
            neededIron.setTextColor(getResources().getColor(R.color.TextColorRed));
            markButtonNotAvailable(recruitBtn);
        }
        final long iron = unit.getLong("needed_iron");
        final String ironFormatted = NumberUtils.formatResource(iron);
        neededIron.setText(ironFormatted);

        // Missing research also swaps the icon wrapper's background, as well as disabling the
        // button.
        if (!unit.getBoolean("all_needed_researches_available")) {
            ((RelativeLayout) view.findViewById(R.id.unit_icon_wrapper))
                    .setBackgroundResource(R.drawable.img_unit_selected);
            markButtonNotAvailable(recruitBtn);
        }

        // App.goldIsPositive is a global flag and affects every unit row; a full queue affects
        // only units of this group.
        if (!App.goldIsPositive || isQueueFull) {
            markButtonNotAvailable(recruitBtn);
        }

        return view;
    }

    private void markButtonNotAvailable(final Button button) {
        button.setText(getRealString(R.string.io_common_words_str_not_available));
        UIUtils.disableButton(button);
    }

    /**
     * Requirements are added only when the unit lists them and is not fully researched. They are
     * stored under keys "0", "1" and so on, each as a two-element array of id and level.
     */
    public void showUnitInfoDialog(ModelItem unit) {
        final Bundle arguments = new Bundle();
        final String unitType = unit.getString("unit_type");
        arguments.putString("unitType", unitType);
        final String upkeepPerHour = unit.getString("upkeep_per_hour");
        arguments.putString("upkeepPerHour", upkeepPerHour);
        if (unit.get("requirements") != null && !unit.getBoolean("all_needed_researches_available")) {
            int i = 0;
            for (final ModelItem requirement : (List<ModelItem>) (List) unit.get("requirements")) {
                final String[] arr = new String[2];
                arr[0] = requirement.getString("id");
                arr[1] = requirement.getString("level");
                arguments.putStringArray(Integer.toString(i), arr);
                i++;
            }
        }
        App.navigate(Integer.valueOf(2100), arguments);
    }

    /**
     * Passes the parsed resource fields, not the model strings. The single-element arrays repeat
     * the wood cost, the iron cost and the group vacancies.
     */
    public void showUnitRecruitDialog(final ModelItem unit, final long idlePopulation, final int unitVacancies,
            final int unitsPerTrGroup, final boolean isUnderAttack, final boolean isTransportAvailable,
            final int maxUnitsPerTrGroup, final long provincePopulation) {
        final Bundle arguments = new Bundle();
        arguments.putLong("availWood", availableWood);
        arguments.putLong("availIron", availableIron);
        arguments.putLong("idlePopulation", idlePopulation);
        arguments.putLong("provincePopulation", provincePopulation);
        arguments.putInt("unitVacancies", unitVacancies);
        arguments.putInt("unitsPerTrGroup", unitsPerTrGroup);
        arguments.putBoolean("isUnderAttack", isUnderAttack);
        arguments.putBoolean("isTransportAvailable", isTransportAvailable);
        arguments.putInt("maxUnitsPerTrGroup", maxUnitsPerTrGroup);
        arguments.putString("unitType", unit.getString("unit_type"));
        arguments.putInt("neededWood", unit.getInt("needed_wood"));
        arguments.putInt("neededIron", unit.getInt("needed_iron"));
        arguments.putFloat("upkeepPerHour", unit.getFloat("upkeep_per_hour"));
        arguments.putString("trainingHours", unit.getString("hours_per_training_group"));
        arguments.putInt("pplForOneUnit", unit.getInt("population"));
        arguments.putInt("remainingUnits", unit.getInt("remaining_units"));

        arguments.putIntArray("neededWoodArr", new int[] { unit.getInt("needed_wood") });
        arguments.putIntArray("neededIronArr", new int[] { unit.getInt("needed_iron") });
        arguments.putIntArray("fromUnitCountArr", new int[] { unitVacancies });

        App.navigate(Integer.valueOf(2101), arguments);
    }

    @Override
    public void onDialogClosed(final Bundle result) {
        // The null checks come before equals, so a missing bundle or result key is ignored; any
        // result other than "recruit_units" does nothing.
        if (result != null && result.getString("result") != null && result.getString("result").equals("recruit_units")) {
            onRecruitUnit(result.getString("unitType"), result.getInt("unitsCount"));
        }
    }

    protected abstract void onRecruitUnit(String unitType, int unitsCount);

    /**
     * Left empty because all clicks here are handled by listeners set directly on each view.
     */
    @Override
    protected void dispatchClick(final int viewId) {
    }

}
