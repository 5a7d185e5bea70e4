/*
 * Shows one mission, identified by the mission id passed in the screen arguments, and lets the
 * player act on it. onLoad hands that id to CMD1180.doLoad, and update then draws the MDL1180
 * fields, chooses which labels and buttons to show from the mission and action type codes, and
 * starts a countdown from the time left. When the countdown ends, or when the model reports an
 * error, the screen goes back to the previous one. The footer buttons reach dispatchClick, which
 * sends a return or instant request through CMD1180 or navigates to a spy screen or a province.
 * After an instant request the doNowPressed flag makes the next update leave the screen instead of
 * redrawing it.
 */
package org.pelrirel.android.screen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.MapActivity;
import org.pelrirel.android.R;
import org.pelrirel.android.VillageActivity;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.command.CMD1180;
import org.pelrirel.android.model.MDL1180;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.TimeCountdownTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.StringUtils;
import org.pelrirel.android.view.ExpandableHeightGridView;

/**
 * Mission screen (id: 1180)
 *
 * @see org.pelrirel.android.command.CMD1180
 */
public class SCR1180 extends SimpleScreen implements TimeCountdownTimer.OnTimerFinishedListener {

    private static final String TAG = LogUtils.makeLogTag("SCR1180");
    /**
     * Argument key that onLoad reads the mission id from.
     */
    public static final String P_MISSION_ID = "mission_id";
    /**
     * Starts empty and is replaced in onLoad; the same id is then reused by the return and instant
     * commands.
     */
    private String missionId = "";
    private ImageView imgMission;
    private TextView txtTo;
    private TextView txtFrom;
    private TextView txtType;
    private TextView txtTime;
    private TextView txtDiamonds;
    private TextView txtCount;
    private TextView txtCargo;
    private TextView labelCargo;
    private TextView labelMorale;
    private TextView txtMorale;
    private TextView labelReturning;
    private View containerResources;
    private TextView textWood;
    private TextView textIron;
    private TextView textStone;
    private TextView textGold;
    private Button btnNow;
    private Button btnSpy;
    private Button btnReturn;
    private Button btnInstant;
    private Button btnGoToLocation;
    private ExpandableHeightGridView gridArmies;
    /**
     * Copied from the model on each update and passed unchanged to CMD1180.doReturn.
     */
    private String back = "";

    /**
     * Same object as the inherited model, held with its concrete type so update can read fields
     * without casting.
     */
    private MDL1180 mdl;
    /**
     * Replaced on every update and cancelled first, so at most one countdown writes to txtTime at
     * a time; onDestroyView clears it.
     */
    private TimeCountdownTimer timer;
    /**
     * Set by doNow and cleared in prepareScreen; while it is true, update navigates back instead
     * of drawing the model.
     */
    private boolean doNowPressed;

    /**
     * Builds each cell of the army grid from a unit item: it reuses convertView when one is
     * offered, picks the icon from the item's unit type together with the attacker race held in
     * the model, and shows only the unit count.
     */
    private ViewProvider<ModelItem> mViewProvider = new ViewProvider<ModelItem>() {
        @Override
        public View getView(LayoutInflater inflater, int position, ModelItem item, View convertView, ViewGroup parent) {
            String unitType = item.getString("unit_type");
            String unitRace = mdl.attackerRace;
            View view;
            if (convertView != null) {
                view = convertView;
            } else {
                view = inflater.inflate(R.layout.grid_view_army_counts, parent, false);
            }
            ImageView imageViewIcon = (ImageView) view.findViewById(R.id.imageViewIcon);
            TextView textViewSelectedCount = (TextView) view.findViewById(R.id.textViewSelectedCount);
            TextView textViewCount = (TextView) view.findViewById(R.id.textViewCount);
            // The selected-count view in the shared cell layout stays hidden because this grid
            // only lists counts.
            textViewSelectedCount.setVisibility(View.GONE);
            imageViewIcon.setImageResource(IconUtils.getUnitIcon(unitType, unitRace));
            textViewCount.setText(item.getString("unit_count"));
            textViewCount.setTextColor(Color.BLACK);
            return view;
        }
    };

    /**
     * The main layout, title and model are set here, before the base screen builds its views, so
     * prepareScreen can look up views in mMainView.
     */
    public SCR1180() {
        title = R.string.scr1180_title;
        mMainLayout = R.layout.scr1180_main;
        model = new MDL1180();
        mdl = (MDL1180) model;
    }

    @Override
    protected void prepareScreen() {
        // The footer layout must be inflated into mFooter before the footer buttons and label
        // below are looked up there.
        getLayoutInflater().inflate(R.layout.scr1180_footer, mFooter);
        showActionBar();

        labelReturning = (TextView) mFooter.findViewById(R.id.label_returning);

        btnSpy = (Button) mFooter.findViewById(R.id.btn_spy);
        btnReturn = (Button) mFooter.findViewById(R.id.btn_return);
        btnInstant = (Button) mFooter.findViewById(R.id.btn_instant);
        btnGoToLocation = (Button) mFooter.findViewById(R.id.btn_go_to_location);

        imgMission = (ImageView) mMainView.findViewById(R.id.img_mission);
        txtTo = (TextView) mMainView.findViewById(R.id.txt_to);
        txtFrom = (TextView) mMainView.findViewById(R.id.txt_from);
        txtType = (TextView) mMainView.findViewById(R.id.txt_type);
        txtTime = (TextView) mMainView.findViewById(R.id.txt_time);
        txtDiamonds = (TextView) mMainView.findViewById(R.id.txt_diamonds);
        txtCount = (TextView) mMainView.findViewById(R.id.txt_count);
        btnNow = (Button) mMainView.findViewById(R.id.btn_now);
        labelMorale = (TextView) mMainView.findViewById(R.id.label_morale);
        txtMorale = (TextView) mMainView.findViewById(R.id.txt_morale);
        labelCargo = (TextView) mMainView.findViewById(R.id.label_cargo);
        txtCargo = (TextView) mMainView.findViewById(R.id.txt_cargo);
        containerResources = mMainView.findViewById(R.id.container_resources);
        textWood = (TextView) mMainView.findViewById(R.id.textWood);
        textIron = (TextView) mMainView.findViewById(R.id.textIron);
        textStone = (TextView) mMainView.findViewById(R.id.textStone);
        textGold = (TextView) mMainView.findViewById(R.id.textGold);
        gridArmies = (ExpandableHeightGridView) mMainView.findViewById(R.id.grid_armies);
        gridArmies.setExpanded(true);
        btnNow.setOnClickListener(mClickListener);
        btnInstant.setOnClickListener(mClickListener);
        btnGoToLocation.setOnClickListener(mClickListener);
        btnReturn.setOnClickListener(mClickListener);
        btnSpy.setOnClickListener(mClickListener);

        // Everything starts hidden, including the main view, so nothing shows until update has
        // data to fill it.
        switchState(ScreenState.RESET);
        doNowPressed = false;
    }

    @Override
    protected void onLoad() {
        // With no arguments nothing is loaded, and the screen stays in its hidden RESET state.
        Bundle args = getArguments();
        if (args != null) {
            missionId = args.getString(P_MISSION_ID);
            CMD1180.doLoad(this, missionId);
        }
    }

    @Override
    public void update() {
        // The instant request has already been sent, so the refreshed data is not drawn and the
        // screen returns to the previous one.
        if (doNowPressed) {
            App.navigateToPrevious();
            return;
        }
        int mType = mdl.missionType;
        int aType = mdl.actionType;
        back = mdl.back;
        // Hiding everything first means the code below only has to switch views on, and no
        // visibility from an earlier update carries over.
        switchState(ScreenState.RESET);
        // Status
        txtMorale.setText(mdl.morale);
        txtCargo.setText(mdl.maxCargo);
        // Mission
        txtTo.setText(mdl.to);
        txtFrom.setText(mdl.from);
        txtType.setText(NameUtils.getActionTypeName(mdl.actionType));
        imgMission.setImageResource(IconUtils.getMissionIcon(mType, aType));
        // The old countdown is cancelled before a new one starts, so two timers never write to
        // txtTime.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // timeLeft is a count of seconds held as a string, for example "90" gives 90000 ms;
        // Long.parseLong throws NumberFormatException for null or non-numeric text.
        long milliseconds = Long.parseLong(mdl.timeLeft) * 1000;
        // The label is filled at once from the same millisecond value the timer starts from.
        String timerText = DateUtils.getTimerString(milliseconds, false);
        txtTime.setText(timerText);
        // The timer writes its ticks into txtTime and reports completion to onTimerFinished on
        // this screen.
        timer = new TimeCountdownTimer(milliseconds, txtTime, this);
        timer.start();
        txtDiamonds.setText(mdl.instantCost);
        txtCount.setText(mdl.unitCount);
        // Resources
        boolean showResources = false;
        boolean loaded = false;
        if (!StringUtils.isNull(mdl.wood) && !StringUtils.isNull(mdl.iron) && !StringUtils.isNull(mdl.stone) && !StringUtils.isNull(mdl.gold)) {
            textWood.setText(mdl.wood);
            textIron.setText(mdl.iron);
            textStone.setText(mdl.stone);
            textGold.setText(mdl.gold);
            loaded = true;
        }

        // Show Buttons
        if (mdl.isInstantAvailable) {
            txtDiamonds.setVisibility(View.VISIBLE);
            btnNow.setVisibility(View.VISIBLE);
        }
        if (mType == 3 || mType == 6 || mType == 9) { // Return mission
            // loaded is checked first, so equals never runs on a null value; for example wood "0",
            // iron "0", stone "0", gold "5" shows resources, while four "0" values keep them
            // hidden.
            if (loaded && !(mdl.wood.equals("0") && mdl.iron.equals("0") && mdl.stone.equals("0") && mdl.gold.equals("0"))) {
                showResources = true;
            }
            // The returning label shows for mission types 3, 6 and 9, but the resource container
            // only for 3 and 6.
            labelReturning.setVisibility(View.VISIBLE);
            if (mType != 9 && showResources) {
                containerResources.setVisibility(View.VISIBLE);
            }
        }
        // The go-to button is hidden for action types 4 and 6 and for the return mission types
        // here, but the blocks below show it again for mission types 1, 5, 7 and 2 whatever the
        // action type.
        if (aType != 4 && aType != 6 && mType != 3 && mType != 6 && mType != 9) {
            btnGoToLocation.setVisibility(View.VISIBLE);
        }

        // Mission types 1 and 5 show the full set: morale, cargo, return, spy and go-to.
        if (mType == 1 || mType == 5) {
            labelMorale.setVisibility(View.VISIBLE);
            txtMorale.setVisibility(View.VISIBLE);
            labelCargo.setVisibility(View.VISIBLE);
            txtCargo.setVisibility(View.VISIBLE);
            btnReturn.setVisibility(View.VISIBLE);
            btnSpy.setVisibility(View.VISIBLE);
            btnGoToLocation.setVisibility(View.VISIBLE);
        }

        if (mType == 7) {
            btnReturn.setVisibility(View.VISIBLE);
            btnGoToLocation.setVisibility(View.VISIBLE);
        }

        if (mType == 2) {
            btnReturn.setVisibility(View.VISIBLE);
            btnGoToLocation.setVisibility(View.VISIBLE);
        }

        // A new adapter over mdl.units is set on each update, and the grid only shows when the
        // model allows the army to be seen.
        gridArmies.setAdapter(new ItemAdapter(getActivity().getApplicationContext(), mViewProvider, mdl.units));
        gridArmies.setVisibility(mdl.canSeeArmy ? View.VISIBLE : View.GONE);
        // The main view is shown last, after every field has been filled, undoing the hide from
        // RESET.
        mMainView.setVisibility(View.VISIBLE);
    }

    /**
     * RESET is the only state, and default falls through to it, so any state passed in hides the
     * optional views and the main view.
     */
    private void switchState(ScreenState state) {
        switch (state) {
            default:
            case RESET:
                txtDiamonds.setVisibility(View.GONE);
                // Buttons
                btnNow.setVisibility(View.GONE);
                labelCargo.setVisibility(View.GONE);
                txtCargo.setVisibility(View.GONE);
                labelMorale.setVisibility(View.GONE);
                txtMorale.setVisibility(View.GONE);
                containerResources.setVisibility(View.GONE);
                labelReturning.setVisibility(View.GONE);

                btnSpy.setVisibility(View.GONE);
                btnReturn.setVisibility(View.GONE);
                btnGoToLocation.setVisibility(View.GONE);
                btnInstant.setVisibility(View.GONE);
                mMainView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void dispatchClick(int id) {
        // Ids with no case here are ignored.
        switch (id) {
            case R.id.btn_spy:
                spy();
                break;
            case R.id.btn_return:
                returnMission();
                break;
            case R.id.btn_go_to_location:
                goToLocation();
                break;
            case R.id.btn_now:
                doNow();
                break;
        }
    }

    private void spy() {
        Bundle args = new Bundle();
        // Passes the target player of the mission to screen 1198 under the key "user id".
        args.putString("user id", mdl.toPlayer);
        App.navigate(1198, args);
    }

    private void returnMission() {
        // Sends the mission id together with the back value kept from the last update.
        CMD1180.doReturn(this, missionId, back);
    }

    private void doNow() {
        // The instant cost and the mission type are sent as strings; the flag is set afterwards,
        // so the following update leaves the screen.
        CMD1180.doNow(this, missionId, mdl.instantCost, String.valueOf(mdl.missionType));
        doNowPressed = true;
    }

    /**
     * Mission type 1 opens the source province, and types 10 and 7 open the destination province.
     */
    private void goToLocation() {
        if (1 == mdl.missionType) {
            goToSourceProvince();
        }
        if (10 == mdl.missionType || 7 == mdl.missionType) {
            goToDestinationProvince();
        }

    }

    private void goToDestinationProvince() {
        String provinceId = mdl.toProvince;
        goToProvince(provinceId);
    }

    private void goToSourceProvince() {
        String provinceId = mdl.fromProvince;
        goToProvince(provinceId);
    }

    /**
     * Stores the province as the app-wide current settlement first; from a VillageActivity host it
     * marks a swipe and returns to the host, and from a MapActivity host it cleans up the map and
     * opens screen 1045 with the settlement id keyed by the current settlement type.
     */
    private void goToProvince(String provinceId) {
        App.currentSettlementId = provinceId;
        App.currentSettlementType = App.SettlementType.PROVINCE;
        if (App.screenHostActivity instanceof VillageActivity) {
            App.setSwiped(true);
            App.navigateToHostActivity(this);
        } else {
            ((MapActivity) App.screenHostActivity).cleanupOnExitMap();
            Bundle args = new Bundle();
            args.putString(App.getCurrentSettlementType(), App.currentSettlementId);
            App.navigate(1045, args);
        }
    }

    @Override
    protected String getUid() {
        return "1180";
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        super.onDestroyView();
    }

    @Override
    public void onTimerFinished() {
        // Navigates only while the fragment is still attached, so a timer that finishes after
        // leaving does nothing.
        if (isAdded()) {
            App.navigateToPrevious();
        }
    }

    @Override
    protected void onModelError() {
        // When there is an error with the model data,
        // the screen we came from should be shown again.
        App.navigateToPrevious();
    }

    /**
     * Holds the only visibility state that switchState knows.
     */
    private enum ScreenState {
        RESET
    }
}
