/*
 * Lists a settlement's units with their on-field and garrisoned counts. The user can move a chosen
 * number of one unit type into or out of the fortress garrison, pick a defensive formation, send
 * all garrisoned units out, or repair a destroyed fortress. Subclasses supply the model in mdl and
 * every server action through the abstract do* methods; update() copies mdl into the header and
 * rows, and relies on the views that prepareScreen and setListViewHeader look up, so those must
 * have run first. Tapping a row's garrison or deploy icon records selectedItem and selectedAction
 * and sizes the footer seek bar; the apply icon then sends the seek bar value to doMoveArmyIn or
 * doMoveArmyOut. The footer area holds either the seek bar or the repair panel, and
 * isFortressDestroyed decides which one shows.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.Deployment_Model;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

public abstract class DeploymentScreen extends ListScreenEx<ModelItem> implements
        ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Values of selectedAction: set in dispatchListItemClick and switched on in doGarrisonOrDeploy
     * to pick the move direction.
     */
    private static final int GARRISON = 1;
    private static final int DEPLOY = 2;
    /**
     * Unit-type code whose garrison capacity also counts free towers, both in calculateMaxCapacity
     * and in the canGarrison test of prepareItem.
     */
    private static final String TYPE_BALLISTAE = "C4";

    /**
     * Never assigned in this class; a subclass must set it before update() reads it.
     */
    protected Deployment_Model mdl;

    // UI Elements
    private TextView txtFortress;
    /**
     * Header views are looked up again by initHeaderFields on every update, from whichever of the
     * two headers is in use at the time.
     */
    private TextView txtGarrison;
    private TextView txtTowers;
    private TextView txtLimit;
    private TextView txtMoat;
    private TextView txtFree;
    private TextView txtHitPoints;
    /**
     * Two copies of the same header layout: this one is added to the list and scrolls with it; the
     * global one is shown instead when there are no units.
     */
    private LinearLayout headerInListView;
    private LinearLayout headerInGlobalHeader;

    private Button pickFormationButton;

    private Button btnAllOnField;
    private TextView txtFormationLabel;

    /**
     * Footer area holding the seek bar; it is shown and hidden opposite containerRepairFortress.
     */
    private View garrisonDeployContainer;
    private TextView seekBarTextviewCurrentPosition;
    private Button repairFortressButton;
    private TextView repairFortressText;
    private View containerRepairFortress;

    /**
     * Parallel lists: the name at index i belongs to the id at index i, so the index returned by
     * the picker dialog works for both.
     */
    private ArrayList<String> mPickerFormations;
    private ArrayList<String> mPickerFormationsIds;
    protected ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;

    // Footer
    private SeekBar seekBar;
    private ImageView applyIcon;
    private TextView txtRepairCost;

    /**
     * Refreshed from fortressInfo on every update; while true, the footer shows the repair panel
     * instead of the seek bar.
     */
    private boolean isFortressDestroyed = false;
    /**
     * Free garrison places parsed from mdl.garrisonFree; it caps how many units may be moved in.
     */
    private int freeGarrison = 0;

    // State
    private int selectedAction; // In, Out
    /**
     * The row whose icon was last tapped; its "type" is sent with the move command.
     */
    private ModelItem selectedItem;

    /**
     * Sets the footer and row layouts and installs the swipe behaviour, with this screen as the
     * listener for settlement-change requests.
     */
    public DeploymentScreen() {
        mFooterLayout = R.layout.footer_deployment;
        mListItemLayout = R.layout.list_view_item_deployment;
        mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
        mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
        setBehaviour(mSwipeableBehaviour);
    }

    /**
     * Both lists are rebuilt from the same id list, so their indices stay aligned.
     */
    private void setUpPickerValues(List<String> formationIds) {
        mPickerFormations = getFormationNames(formationIds);
        mPickerFormationsIds = new ArrayList<String>(formationIds);
    }

    private ArrayList<String> getFormationNames(List<String> formationIds) {
        ArrayList<String> names = new ArrayList<String>();
        for (String formationStringId : formationIds) {
            String formationName = getFormationName(formationStringId);
            names.add(formationName);
        }
        return names;
    }

    /**
     * A formation id that isn't numeric falls back to id 1 before the name resource is looked up.
     */
    private String getFormationName(String formationStringId) {
        int formationId;
        try {
            formationId = Integer.parseInt(formationStringId);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            formationId = 1;
        }
        int nameId = NameUtils.getFormation(formationId);
        return getRealString(nameId);
    }

    /**
     * A progress of 0 sends no command: it only closes the action bar and brings back the repair
     * panel if the fortress is destroyed. Otherwise the seek bar value goes out as a string, e.g.
     * progress 5 on GARRISON calls doMoveArmyIn(type, "5").
     */
    protected void doGarrisonOrDeploy() {
        if (seekBar.getProgress() == 0) {
            hideActionBar();
            updateFortressDestroyedState();
            return;
        }
        switch (selectedAction) {
        case GARRISON:
            doMoveArmyIn(selectedItem.getString("type"),
                    Integer.toString(seekBar.getProgress()));
            break;
        case DEPLOY:
            doMoveArmyOut(selectedItem.getString("type"),
                    Integer.toString(seekBar.getProgress()));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onLoad() {
        doLoadCommand();
    }

    @Override
    public void update() {
        // The title resource text is followed by the current settlement name in square brackets.
        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");

        mListItems = mdl.units;

        // With no units, the list header has nothing under it, so the global copy is shown and its
        // views become the ones filled below.
        if (mListItems.size() == 0) {
            initHeaderFields(headerInGlobalHeader);
            headerInGlobalHeader.setVisibility(View.VISIBLE);
        } else {
            initHeaderFields(headerInListView);
            headerInGlobalHeader.setVisibility(View.GONE);
        }

        // The model fields are strings and are shown unchanged.
        txtFortress.setText(mdl.fortressLevel);
        txtGarrison.setText(mdl.garrisonedUnits);
        txtTowers.setText(mdl.towersCount);
        txtLimit.setText(mdl.garrisonLimit);
        txtMoat.setText(mdl.moatLevel);
        txtFree.setText(mdl.garrisonFree);
        txtHitPoints.setText(mdl.fortressHitPoints);

        // Closing the action bar on each refresh drops any half-made selection;
        // updateFortressDestroyedState may reopen it below to show the repair panel.
        hideActionBar();

        // The button that sends all units out is enabled only when at least one unit is
        // garrisoned; an unparseable count counts as 0.
        int garrisonedUnits = getGarrisonedUnits();
        if (garrisonedUnits > 0) {
            UIUtils.enableButton(btnAllOnField);
        } else {
            UIUtils.disableButton(btnAllOnField);
        }

        if (mdl.isFormationsEnabled) {
            setUpPickerValues(mdl.formations);
            // The current formation's position in the id list selects the matching name for the
            // button label.
            int idx = mPickerFormationsIds.indexOf(mdl.currentFormation);
            pickFormationButton.setText(mPickerFormations.get(idx));
            pickFormationButton.setVisibility(View.VISIBLE);
            txtFormationLabel.setVisibility(View.VISIBLE);
        } else {
            pickFormationButton.setVisibility(View.GONE);
            txtFormationLabel.setVisibility(View.GONE);
        }

        ModelItem fortressInfo = mdl.fortressInfo;

        // For a destroyed fortress, the repair cost is formatted with spaces and then written both
        // into the footer and into the formatted repair message.
        isFortressDestroyed = fortressInfo
                .getBoolean("is_fortress_destroyed");
        if (isFortressDestroyed) {
            String repairCost = NumberUtils
                    .formatNumberWithSpaces(Integer.valueOf(fortressInfo.getInt("repair_cost")));
            txtRepairCost.setText(repairCost);
            String repairMsgRaw = getRealString(R.string.io_constructions_str_repair_info);
            String repairFortressMsg = String.format(repairMsgRaw, repairCost);
            repairFortressText.setText(repairFortressMsg);
            updateRepairBtnStateAndText();
        }

        updateFortressDestroyedState();

        // freeGarrison is refreshed ahead of super.update() so that rows bound afterwards by
        // prepareItem and calculateMaxCapacity see the new value.
        updateFreeGarrison();

        super.update();
    }

    /**
     * Sets the repair button for three cases: if "can_repair" is set, it is enabled as plain
     * repair; otherwise, if "can_move_and_repair" is set, it is enabled as move-and-repair;
     * otherwise it is disabled. When disabled, its label reads plain repair only in the capital
     * and move-and-repair anywhere else.
     */
    private void updateRepairBtnStateAndText() {
        int repairStringId = R.string.io_constructions_str_repair;
        ModelItem fortressInfo = mdl.fortressInfo;
        boolean canRepair = fortressInfo.getBoolean("can_repair");
        boolean canMoveAndRepair = fortressInfo
                .getBoolean("can_move_and_repair");
        if (canRepair) {
            UIUtils.enableButton(repairFortressButton);
            repairFortressButton
                    .setText(R.string.io_constructions_str_repair);
        } else if (canMoveAndRepair) {
            UIUtils.enableButton(repairFortressButton);
            repairFortressButton
                    .setText(R.string.io_constructions_str_move_and_repair);
        } else {
            UIUtils.disableButton(repairFortressButton);

            boolean isInCapital = App.currentSettlementType == App.SettlementType.CAPITAL;
            if (!isInCapital) {
                repairStringId = R.string.io_constructions_str_move_and_repair;
            }
            repairFortressButton.setText(repairStringId);
        }
    }

    /**
     * Returns 0 when the garrisoned count isn't a number, which disables the all-on-field button.
     */
    private int getGarrisonedUnits() {
        int parseInt;
        try {
            parseInt = Integer.parseInt(mdl.garrisonedUnits);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            parseInt = 0;
        }
        return parseInt;
    }

    /**
     * A null or empty garrisonFree value means no free places (0).
     */
    private void updateFreeGarrison() {
        if (mdl.garrisonFree != null && !"".equals(mdl.garrisonFree)) {
            freeGarrison = Integer.parseInt(mdl.garrisonFree);
        } else {
            freeGarrison = 0;
        }
    }

    @Override
    public void onDialogClosed(Bundle result) {
        if (result != null) {
            String dialogName = result.getString("dialog_name");
            if (dialogName != null && dialogName.equals("pickerDialog")) {
                int selectedItem = result.getInt("resultIndex");
                pickFormationButton
                        .setText(mPickerFormations.get(selectedItem));
                doChangeFormation(mPickerFormationsIds.get(selectedItem));
            }
        }
    }

    /**
     * Opens the picker dialog with a title, an empty message, a confirm label and the formation
     * names; the choice comes back through onDialogClosed.
     */
    protected void onPickFormationButtonClick() {
        App.navigate(
                Integer.valueOf(2500),
                PickerDialog.createArgumentsBundle(
                        getRealString(R.string.scr1182_defensive_formation),
                        "", getRealString(R.string.ui_set), mPickerFormations));
    }

    // ACTIONS
    @Override
    public abstract void onProvinceRequestNext();

    @Override
    public abstract void onProvinceRequestPrevious();

    /**
     * onLoad runs this. The other hooks below are started by the picker result, the repair button,
     * the apply icon and the all-on-field button.
     */
    protected abstract void doLoadCommand();

    protected abstract void doChangeFormation(String formationId);

    protected abstract void doRepairFortress();

    protected abstract void doMoveArmyIn(String unitType, String quantity);

    protected abstract void doMoveArmyOut(String unitType, String quantity);

    protected abstract void doMoveAllArmyOut();

    // Seekbar Callbacks
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // The label beside the seek bar mirrors its current value.
        seekBarTextviewCurrentPosition.setText(Integer.toString(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void setHeaderListeners(View view) {
    }

    @Override
    protected void setFooterListeners(View view) {
    }

    /**
     * The unit icon opens a detail destination with the unit type and upkeep. The garrison and
     * deploy icons set up the footer for a move of that unit. A tap anywhere else closes the
     * action bar.
     */
    @Override
    protected void dispatchListItemClick(View v, int position, ModelItem item) {
        switch (v.getId()) {
        case R.id.imageViewIcon:
            Bundle arguments = new Bundle();
            arguments.putString("unitType", item.getString("type"));
            arguments.putString("upkeepPerHour",
                    item.getString("upkeep_per_hour"));
            App.navigate(Integer.valueOf(2100), arguments);
            hideActionBar();
            break;
        case R.id.garrisonIcon:
            // The seek bar and the repair panel share the footer, so the repair panel is hidden to
            // make room for the seek bar.
            if (isFortressDestroyed) {
                hideFortressDestroyedState();
            }
            int maxCapacity = calculateMaxCapacity(item);
            // The progress is reset before the new maximum is set, so each selection starts from
            // 0.
            seekBar.setProgress(0);
            seekBar.setMax(maxCapacity);
            selectedItem = item;
            selectedAction = GARRISON;
            applyIcon.setImageResource(R.drawable.img_deployment_in);
            showActionBar();
            break;
        case R.id.deployIcon:
            if (isFortressDestroyed) {
                hideFortressDestroyedState();
            }
            seekBar.setProgress(0);
            // Moving units out is capped only by how many of this type are already garrisoned.
            seekBar.setMax(item.getInt("garrisoned_count"));
            selectedItem = item;
            selectedAction = DEPLOY;
            applyIcon.setImageResource(R.drawable.img_deployment_out);
            showActionBar();
            break;
        default:
            hideActionBar();
            break;
        }
    }

    /**
     * Finds how many units of this type can go into the garrison. It takes the free places divided
     * (integer division) by the places one unit needs, adds free towers for the ballistae type,
     * then caps the result by the units on the field. Example: 10 free, 3 needed gives 3; with 2
     * free towers this becomes 5; with 4 on the field the result is 4.
     */
    private int calculateMaxCapacity(ModelItem item) {
        int placesNeeded = item.getInt("places_needed");
        int maxCapacity = freeGarrison / placesNeeded;
        if (item.getString("type").equals(TYPE_BALLISTAE)) {
            String freeTowersStr = mdl.freeTowers;
            int freeTowers = Integer.parseInt(freeTowersStr);
            maxCapacity += freeTowers;
        }
        int unitsOnField = item.getInt("on_field_count");

        if (unitsOnField < maxCapacity) {
            maxCapacity = unitsOnField;
        }
        return maxCapacity;
    }

    /**
     * When the fortress is destroyed, the repair panel replaces the seek bar and the action bar is
     * opened to show it; otherwise the seek bar area comes back and the action bar closes.
     */
    private void updateFortressDestroyedState() {
        if (isFortressDestroyed) {
            containerRepairFortress.setVisibility(View.VISIBLE);
            garrisonDeployContainer.setVisibility(View.GONE);
            showActionBar();
        } else {
            hideFortressDestroyedState();
        }
    }

    private void hideFortressDestroyedState() {
        hideActionBar();
        containerRepairFortress.setVisibility(View.GONE);
        garrisonDeployContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void prepareScreen() {
        // The global header is inflated and the seek bar container is found before any footer
        // listener can use them.
        inflateHeaderView();
        hideActionBar();

        seekBar = (SeekBar) mFooter.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        seekBarTextviewCurrentPosition = (TextView) mFooter
                .findViewById(R.id.seek_bar_textview_current_position);
        applyIcon = (ImageView) mFooter.findViewById(R.id.applyIcon);
        applyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a move, the footer goes back to the repair panel if the fortress is still
                // marked destroyed.
                doGarrisonOrDeploy();
                updateFortressDestroyedState();
            }
        });

        txtRepairCost = (TextView) mFooter
                .findViewById(R.id.repair_fortress_stones);

        repairFortressButton = (Button) mFooter
                .findViewById(R.id.repair_fortress_btn);
        containerRepairFortress = mFooter
                .findViewById(R.id.repair_fortress_container);

        repairFortressText = (TextView) mFooter
                .findViewById(R.id.repair_fortress_txt);
        repairFortressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After requesting the repair, the host activity is refreshed so the new fortress
                // state gets loaded.
                doRepairFortress();
                App.forceRefreshHostActivity();
            }
        });
    }

    private void inflateHeaderView() {
        headerInGlobalHeader = createHeader();
        headerInGlobalHeader.setVisibility(View.GONE);
        mHeader.addView(headerInGlobalHeader);
        garrisonDeployContainer = mFooter.findViewById(R.id.seek_bar_container);
    }

    /**
     * Inflates the header using mHeader only for layout parameters, without attaching it, then
     * gives it AbsListView.LayoutParams, the type a ListView expects for its header views. The
     * same builder serves both the list header and the global header.
     */
    private LinearLayout createHeader() {
        LinearLayout header = (LinearLayout) getLayoutInflater().inflate(
                R.layout.screen_deployment_list_header, mHeader, false);
        header.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        header.setOnClickListener(mClickListener);
        return header;
    }

    /**
     * Points every header field and button listener at the given header. This runs on every update
     * because the header in use changes with whether the list is empty. The formation label is
     * cleared until update sets it.
     */
    private void initHeaderFields(LinearLayout header) {
        txtFortress = (TextView) header.findViewById(R.id.txt_fortress);
        txtGarrison = (TextView) header.findViewById(R.id.txt_garrison);
        txtTowers = (TextView) header.findViewById(R.id.txt_towers);
        txtLimit = (TextView) header.findViewById(R.id.txt_limit);
        txtMoat = (TextView) header.findViewById(R.id.txt_moat);
        txtFree = (TextView) header.findViewById(R.id.txt_free);
        txtHitPoints = (TextView) header.findViewById(R.id.txt_hit_points);
        btnAllOnField = (Button) header.findViewById(R.id.btn_all_on_field);
        txtFormationLabel = (TextView) header
                .findViewById(R.id.txt_formation_label);
        pickFormationButton = (Button) header
                .findViewById(R.id.pickFormationButton);
        pickFormationButton.setText("");

        pickFormationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickFormationButtonClick();
            }
        });

        btnAllOnField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMoveAllArmyOut();
            }
        });
    }

    @Override
    protected void setListViewHeader() {
        headerInListView = createHeader();
        mListView.addHeaderView(headerInListView);
    }

    /**
     * Binds one unit row. The garrison icon is active when the unit has units on the field, there
     * is a free place and the capacity is above 0, or when it is the ballistae type and free
     * towers are not "0". The deploy icon is active when any units of this type are garrisoned.
     * Inactive icons get a null listener, so tapping them does nothing.
     */
    @Override
    protected void prepareItem(View v, int position, ModelItem item) {
        ImageView imageViewIcon = (ImageView) v
                .findViewById(R.id.imageViewIcon);
        ImageView garrisonIcon = (ImageView) v
                .findViewById(R.id.garrisonIcon);
        TextView textViewOnField = (TextView) v
                .findViewById(R.id.textViewOnField);
        ImageView deployIcon = (ImageView) v.findViewById(R.id.deployIcon);
        TextView textViewGarrisoned = (TextView) v
                .findViewById(R.id.textViewGarrisoned);
        String unitType = item.getString("type");
        imageViewIcon.setImageResource(IconUtils.getUnitIcon(unitType));
        imageViewIcon.setOnClickListener(mItemClickListener);
        textViewOnField.setText(item.getString("on_field_count"));

        boolean hasUnitsOnField = item.getInt("on_field_count") > 0;
        boolean hasFreeGarrison = freeGarrison > 0;
        boolean isBalistae = TYPE_BALLISTAE.equals(unitType);
        // Compared as a string: only the exact value "0" means no free towers.
        boolean hasTowers = !("0".equals(mdl.freeTowers));

        int maxCapacity = calculateMaxCapacity(item);

        boolean canGarrison = (hasUnitsOnField && hasFreeGarrison && maxCapacity > 0)
                || (isBalistae && hasTowers);
        garrisonIcon
                .setImageResource(canGarrison ? R.drawable.img_deployment_in
                        : R.drawable.img_deployment_in_inactive);
        garrisonIcon.setOnClickListener(canGarrison ? mItemClickListener
                : null);

        textViewGarrisoned.setText(item.getString("garrisoned_count"));
        boolean hasUnitsInGarrison = item.getInt("garrisoned_count") > 0;
        deployIcon
                .setImageResource(hasUnitsInGarrison ? R.drawable.img_deployment_out
                        : R.drawable.img_deployment_out_inactive);
        deployIcon.setOnClickListener(hasUnitsInGarrison ? mItemClickListener
                : null);
    }

    @Override
    protected String getEmptyListMsg() {
        // The text shown when the settlement has no units to list.
        String message = getRealString(R.string.io_allarmy_str_no_army);
        return message;
    }
}
