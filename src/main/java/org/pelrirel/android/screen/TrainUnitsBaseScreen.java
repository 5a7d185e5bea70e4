/*
 * Base for the screen that lists unit trainings in the current settlement, with a countdown on
 * each row and footer actions to finish all trainings instantly or mobilise all finished units.
 * update sorts the model's trainings into instant-trainable, waiting and finished ids, then
 * enables or hides the footer controls based on those counts. prepareItem chooses each row's
 * appearance and subscribes its time view to a shared BroadcastTimer. When a countdown ends,
 * onTimerFinished reloads the screen, and currPosition lets the list scroll back to the last
 * clicked row. Subclasses supply the concrete actions through the four abstract methods.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.TrainUnitsBaseModel;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.UIUtils;

public abstract class TrainUnitsBaseScreen extends ListScreenEx<ModelItem>
        implements ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener,
        BroadcastTimer.OnBroadcastSubscriberFinished {

    /**
     * Ids of unfinished trainings that can be finished instantly. The list is rebuilt on each
     * update and read by the instant-all button.
     */
    private ArrayList<String> trainIds = new ArrayList<String>();
    private ArrayList<String> finishedTrainIds, pendingTrainIds;
    private Set<String> instantAvailableSet;
    private BroadcastTimer timer;
    /**
     * Row index of the last clicked action button; update restores it after the list reloads.
     */
    private int currPosition;
    private ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;

    public TrainUnitsBaseScreen() {
        title = R.string.ui_training_soldiers_in_training;
        model = new TrainUnitsBaseModel();
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = R.layout.training_listitem;
        mFooterLayout = R.layout.training_footer;
        // Swiping is attached unconditionally here, so each swipe reaches this screen's
        // province-change callbacks.
        mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
        mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
        setBehaviour(mSwipeableBehaviour);
        // One timer serves all rows, and prepareItem adds each row's time view to it as a
        // subscriber.
        timer = new BroadcastTimer(this);
        timer.start();
    }

    @Override
    protected void setHeaderListeners(View headerView) {

    }

    @Override
    protected void setFooterListeners(View footerView) {

        ((Button) footerView.findViewById(R.id.instant_all_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Copies trainIds when the button is clicked, so it sends the ids gathered by the most
            // recent update.
            String[] arr = trainIds.toArray(new String[trainIds.size()]);
            onInstantTrainAllUnits(arr);
            }
        });
        ((Button) footerView.findViewById(R.id.mobilize_all_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onMobilizeAllUnits();
            }
        });

    }

    @Override
    public void update() {

        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");

        TrainUnitsBaseModel mdl = (TrainUnitsBaseModel) model;

        ((TextView) mFooter.findViewById(R.id.instant_mobil_cost)).setText(mdl.instantAllCost);
        Button mobilizeAllBtn = (Button) mFooter.findViewById(R.id.mobilize_all_btn);
        Button instantAllBtn = (Button) mFooter.findViewById(R.id.instant_all_btn);

        // The three id groups are rebuilt from scratch on each update, so ids from a previous
        // settlement or load do not linger.
        trainIds.clear();
        finishedTrainIds = new ArrayList<String>();
        pendingTrainIds = new ArrayList<String>();
        instantAvailableSet = new HashSet<String>();
        boolean instantAllHidden = false;
        // Each training falls into exactly one group: unfinished and instant-available, unfinished
        // and not instant-available, or ready. instantAvailableSet also counts every
        // instant-available item, including ready ones.
        for (ModelItem mi : mdl.currentTrainings) {
            if (!mi.getBoolean("is_ready") && mi.getBoolean("instant_available")) {
                trainIds.add(mi.getString("training_id"));
            } else if (!mi.getBoolean("is_ready") && !mi.getBoolean("instant_available")) {
                pendingTrainIds.add(mi.getString("training_id"));
            } else if (mi.getBoolean("is_ready")) {
                finishedTrainIds.add(mi.getString("training_id"));
            }

            if (mi.getBoolean("instant_available")) {
                instantAvailableSet.add(mi.getString("training_id"));
            }
        }

        // Instant-all needs at least two unfinished instant-trainable trainings. With one or none,
        // the diamond cost is hidden and the button is disabled.
        if (trainIds.size() < 2) {
            hideDiamondAndDisableInstantAll();
            instantAllHidden = true;

        }
        // Runs after the check above and shows the controls only when trainIds did not hide them.
        if (!instantAllHidden && instantAvailableSet.size() > 1) {
            ((TextView) mFooter.findViewById(R.id.instant_mobil_cost)).setVisibility(View.VISIBLE);
            ((ImageView) mFooter.findViewById(R.id.icon_diamond)).setVisibility(View.VISIBLE);
            UIUtils.enableButton(instantAllBtn);
        }
        if (mdl.currentTrainings.isEmpty()) {
            mListItems.clear();
            hideDiamondAndDisableInstantAll();
            UIUtils.disableButton(mobilizeAllBtn);
        }
        else if (finishedTrainIds.size() < 2) {
            UIUtils.disableButton(mobilizeAllBtn);
            mListItems = mdl.currentTrainings;
        } else {
            // Shows the instant-all controls here as well, again only when the trainIds check did
            // not hide them.
            if (!instantAllHidden) {
                ((TextView) mFooter.findViewById(R.id.instant_mobil_cost)).setVisibility(View.VISIBLE);
                ((ImageView) mFooter.findViewById(R.id.icon_diamond)).setVisibility(View.VISIBLE);
                UIUtils.enableButton(instantAllBtn);
            }
            UIUtils.enableButton(mobilizeAllBtn);
            mListItems = mdl.currentTrainings;
        }
        // Scrolls back to the row whose button was clicked before the reload. The value stays 0
        // until a row action has been clicked.
        scrollToPositionNoCheck(currPosition);
        super.update();
    }

    /**
     * Besides disabling the button, this sets the inactive background so the button looks
     * disabled.
     */
    private void hideDiamondAndDisableInstantAll() {
        ((TextView) mFooter.findViewById(R.id.instant_mobil_cost)).setVisibility(View.GONE);
        ((ImageView) mFooter.findViewById(R.id.icon_diamond)).setVisibility(View.GONE);
        ((Button) mFooter.findViewById(R.id.instant_all_btn)).setEnabled(false);
        ((Button) mFooter.findViewById(R.id.instant_all_btn)).setBackgroundResource(R.drawable.img_button_default_inactive);
    }

    @Override
    protected void dispatchListItemClick(View clickedView, int position, ModelItem item) {

    }

    @Override
    protected void prepareItem(View convertView, int position, final ModelItem item) {

        TrainUnitsBaseModel mdl = (TrainUnitsBaseModel) model;
        Button actionBtn = (Button) convertView.findViewById(R.id.action_btn);
        // The row position is stored on the button so its click handler can record it in
        // currPosition.
        actionBtn.setTag(position);
        TextView trainCost = (TextView) convertView.findViewById(R.id.instant_mobil_cost);
        ImageView iconDiamond = (ImageView) convertView.findViewById(R.id.icon_diamond);
        ((TextView) convertView.findViewById(R.id.unit_count)).setText(item.getString("count"));
        int unitName = NameUtils.getUnitName(item.getString("type"));
        ((TextView) convertView.findViewById(R.id.unit_type)).setText(getRealString(unitName));
        ((TextView) convertView.findViewById(R.id.province_name)).setText(getRealString(R.string.ui_province) + " "
                + item.getString("province_number"));

        TextView timeLeft = (TextView) convertView.findViewById(R.id.time_to_mobil_left);
        int key;
        String millisStr = item.getString("time_left");
        long milis = DateUtils.getTimeMiliseconds(millisStr);

        // Covers trainings that can be finished instantly, plus, while the settlement is under
        // attack, those that cannot; under attack these rows show only the timer. Every unfinished
        // training falls into this case or the next one, so the final else handles only ready
        // trainings.
        if ((!item.getBoolean("is_ready") && item.getBoolean("instant_available"))
                || (mdl.isUnderAttack && !item.getBoolean("instant_available") && !item.getBoolean("is_ready"))) {
            timeLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_clock, 0, 0, 0);
            key = item.getInt("training_id");

            // A pending training shows a pending label instead of a countdown. Otherwise, any
            // earlier subscriber for the same training id is removed before this view is
            // subscribed with the remaining milliseconds.
            if (!item.getBoolean("is_pending")) {
                timer.removeSubscriber(key);
                timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(milis, key, timeLeft));
            } else {
                timer.markInactive(timeLeft);
                timeLeft.setText(R.string.io_constructions_str_pending);
            }
            if (mdl.isUnderAttack) {
                actionBtn.setVisibility(View.GONE);
                trainCost.setVisibility(View.GONE);
                iconDiamond.setVisibility(View.GONE);
            } else {
                actionBtn.setVisibility(View.VISIBLE);
                trainCost.setVisibility(View.VISIBLE);
                iconDiamond.setVisibility(View.VISIBLE);
            }

        } else if (!item.getBoolean("is_ready") && !item.getBoolean("instant_available")) {

            // Trainings that cannot be finished instantly, outside an attack, only count down and
            // get no action button or cost.
            if (!item.getBoolean("is_pending")) {
                timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(milis, item.getInt("training_id"), timeLeft));
            } else {
                timeLeft.setText(R.string.io_constructions_str_pending);
                timer.markInactive(timeLeft);
            }
            actionBtn.setVisibility(View.GONE);
            trainCost.setVisibility(View.GONE);
            iconDiamond.setVisibility(View.GONE);
            timeLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_clock, 0, 0, 0);
        } else {
            // Ready trainings show the time until automatic mobilisation instead of a countdown,
            // without the clock icon.
            actionBtn.setVisibility(View.VISIBLE);
            timeLeft.setText(getRealString(R.string.ui_training_auto_in) + item.getString("auto_mobilization_in"));
            timeLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            timer.markInactive(timeLeft);
        }

        // The button's label and action depend on readiness: ready rows mobilise, and other rows
        // offer instant training at the displayed cost.
        if (item.getBoolean("is_ready")) {
            iconDiamond.setVisibility(View.GONE);
            trainCost.setVisibility(View.GONE);
            actionBtn.setText(R.string.ui_training_mobilize);
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trainingId = item.getString("training_id");
                    onMobilizeUnit(trainingId);
                    // Stored so that update scrolls back to this row after the reload.
                    currPosition = (Integer) v.getTag();
                }
            });

        } else {
            trainCost.setText(item.getString("instant_cost"));
            actionBtn.setText(R.string.ui_training_instant_training);
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trainingId = item.getString("training_id");
                    onInstantTrainUnit(trainingId);
                    currPosition = (Integer) v.getTag();
                }
            });
        }

    }

    @Override
    public void onTimerFinished(int key) {
        // Any finished countdown reloads the whole screen so each training's new state comes from
        // the model; the key is not used.
        onLoad();
    }

    @Override
    protected String getEmptyListMsg() {
        return getRealString(R.string.io_trainings_str_no_current_trainigs);
    }

    protected abstract void onInstantTrainAllUnits(String[] trainingIds);

    protected abstract void onMobilizeAllUnits();

    protected abstract void onMobilizeUnit(String trainingId);

    protected abstract void onInstantTrainUnit(String trainingId);
}
