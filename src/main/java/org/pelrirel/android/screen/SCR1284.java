/*
 * Lists the settlement's transport missions and gives each one a live countdown, with buttons to
 * recall a mission or finish it instantly. On each update(), old timers are cancelled, colony
 * (type 2) and gold (type 3) missions are removed from the model, and new timers are started and
 * stored on each remaining item under "timer". Row layouts and fillers are then chosen by
 * mission_type. When a timer finishes, its item is removed from the list. After an instant
 * transport with no model error, update() navigates to 1282 instead.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1284;
import org.pelrirel.android.model.MDL1284;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.TimeCountdownTimer;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1284 extends MultiLayoutListScreenEx<ModelItem> {

    private static final String TAG = LogUtils.makeLogTag("SCR1284");
    /**
     * Set when the instant button is pressed. If the next update() has no model error, it leaves
     * for 1282. Otherwise the flag is cleared and the list is redrawn.
     */
    private boolean instantTransportSelected = false;
    /**
     * The key under which each mission's countdown timer is stored in its ModelItem. It is read
     * back by manageTimer and cancelTimers.
     */
    private static final String TIMER = "timer";

    public SCR1284() {
        title = R.string.scr1284_title;
        model = new MDL1284();
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = NO_LAYOUT;
        mFooterLayout = R.layout.scr1284_footer;
    }

    @Override
    protected void setHeaderListeners(View header) {
    }

    @Override
    protected void setFooterListeners(View footer) {
    }

    @Override
    protected void dispatchClick(int id) {
    }

    @Override
    protected void dispatchListItemClick(View view, int position,
            ModelItem modelItem) {
        int id = view.getId();
        switch (id) {
            case R.id.scr1284_btn_instant:
                instantTransportSelected = true;
                CMD1284.doInstantImperialTransport(this);
                break;
            // The back and recall buttons both send doBack with the row's mission_type and
            // mission_id. Only the button differs by layout: back appears on transport rows and
            // recall on gold rows.
            case R.id.scr1284_btn_back:
                CMD1284.doBack(this, modelItem.getString("mission_type"),
                        modelItem.getString("mission_id"));
                break;
            case R.id.scr1284_btn_recall:
                CMD1284.doBack(this, modelItem.getString("mission_type"),
                        modelItem.getString("mission_id"));
                break;
            default:
                break;
        }
    }

    @Override
    public void update() {
        MDL1284 tempModel = (MDL1284) model;
        if (instantTransportSelected && !model.hasError()) {
            App.navigate(1282);
        } else {
            instantTransportSelected = false;
            // This runs before mListItems is reassigned, so it cancels the timers held by the
            // previous list's items. Otherwise those timers would keep running and remove items
            // later.
            cancelTimers();
            // This edits the model's list in place, so later renders see only type-1 (imperial)
            // missions, even though getActiveLayout and prepareItem also handle types 2 and 3.
            removeColonyAndGoldTransportMissions();
            // Timers are created after the removal, so removed missions never get a timer.
            prepareTimers();
            mListItems = tempModel.missions;
            super.update();
        }
    }

    private void removeColonyAndGoldTransportMissions() {
        MDL1284 tempModel = (MDL1284) model;
        List<ModelItem> missions = tempModel.missions;
        for (Iterator<ModelItem> it = missions.iterator(); it.hasNext();) {
            ModelItem modelItem = it.next();
            int missionType = modelItem.getInt("mission_type");
            if (missionType == 2 || missionType == 3) {
                it.remove();
            }
        }
    }

    @Override
    protected int getActiveLayout(int position, ModelItem modelItem) {
        // Starts as NO_LAYOUT, so a mission_type other than 1, 2 or 3 keeps that value.
        int layout = mListItemLayout;
        int missionType = modelItem.getInt("mission_type");
        switch (missionType) {
            case 1:
                layout = R.layout.imperial_transport_layout;
                break;
            case 2:
                layout = R.layout.colony_transport_layout;
                break;
            case 3:
                layout = R.layout.gold_transfer_layout;
                break;
            default:
                break;
        }
        return layout;
    }

    @Override
    protected void prepareItem(View item, int position, ModelItem modelItem) {
        int missionType = modelItem.getInt("mission_type");
        switch (missionType) {
            case 1:
                fillImperialTransport(item, modelItem);
                break;
            case 2:
                fillColonyTransport(item, modelItem);
                break;
            case 3:
                fillGoldTransfer(item, modelItem);
                break;
            default:
                break;
        }
    }

    private void fillImperialTransport(View item, ModelItem modelItem) {
        ((TextView) item.findViewById(R.id.scr1284_from)).setText(String
                .format("%s %s", getRealString(R.string.missions_from),
                        modelItem.getString("from")));
        ((TextView) item.findViewById(R.id.scr1284_to)).setText(String.format(
                "%s %s", getRealString(R.string.missions_to),
                modelItem.getString("to")));
        ((TextView) item.findViewById(R.id.scr1284_wood))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("wood")));
        ((TextView) item.findViewById(R.id.scr1284_iron))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("iron")));
        ((TextView) item.findViewById(R.id.scr1284_stone))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("stone")));
        // Each render binds the item's running timer to the new time view, so the countdown
        // follows the row's current view.
        manageTimer(item, modelItem);
        updateInstantButton(item);
        Button back = (Button) item.findViewById(R.id.scr1284_btn_back);
        // A travelling mission shows the back button. A mission that is not travelling shows the
        // "returning" label instead and gets no back listener.
        if (modelItem.getBoolean("is_travelling")) {
            back.setVisibility(View.VISIBLE);
            item.findViewById(R.id.scr1284_returning).setVisibility(View.GONE);
            back.setOnClickListener(mItemClickListener);
        } else {
            back.setVisibility(View.GONE);
            item.findViewById(R.id.scr1284_returning).setVisibility(
                    View.VISIBLE);
        }
    }

    private void updateInstantButton(View item) {
        Button instantTransport = (Button) item
                .findViewById(R.id.scr1284_btn_instant);
        // While the settlement is under attack, the instant button is hidden. Otherwise it gets
        // the item listener, and its visibility is not changed here.
        if (((MDL1284) model).isUnderAttack) {
            instantTransport.setVisibility(View.GONE);
        } else {
            instantTransport.setOnClickListener(mItemClickListener);
        }
    }

    private void prepareTimers() {
        MDL1284 tempModel = (MDL1284) model;
        List<ModelItem> missions = tempModel.missions;
        for (ModelItem modelItem : missions) {
            // The mission time is converted from seconds to milliseconds. Example: a time of 90
            // becomes a timer of 90000 ms.
            long time = modelItem.getLong("time");
            TransportMissionTimer timer = new TransportMissionTimer(
                    time * 1000, modelItem);
            timer.start();
            // Storing the timer on the item lets manageTimer find it when rows are drawn and lets
            // cancelTimers stop it.
            modelItem.put(TIMER, timer);
        }
    }

    private void fillColonyTransport(View item, ModelItem modelItem) {
        ((TextView) item.findViewById(R.id.scr1284_from)).setText(String
                .format("%s %s", getRealString(R.string.missions_from),
                        modelItem.getString("from")));
        ((TextView) item.findViewById(R.id.scr1284_to)).setText(String.format(
                "%s %s", getRealString(R.string.missions_to),
                modelItem.getString("to")));
        ((TextView) item.findViewById(R.id.scr1284_wood))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("wood")));
        ((TextView) item.findViewById(R.id.scr1284_iron))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("iron")));
        ((TextView) item.findViewById(R.id.scr1284_stone))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("stone")));
        ((TextView) item.findViewById(R.id.scr1284_gold))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("gold")));
        ((TextView) item.findViewById(R.id.scr1284_diamond))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("instant_cost")));
        manageTimer(item, modelItem);
        updateInstantButton(item);
        Button back = (Button) item.findViewById(R.id.scr1284_btn_back);
        if (modelItem.getBoolean("is_travelling")) {
            back.setVisibility(View.VISIBLE);
            item.findViewById(R.id.scr1284_returning).setVisibility(View.GONE);
            back.setOnClickListener(mItemClickListener);
        } else {
            back.setVisibility(View.GONE);
            item.findViewById(R.id.scr1284_returning).setVisibility(
                    View.VISIBLE);
        }
    }

    private void fillGoldTransfer(View item, ModelItem modelItem) {
        ((TextView) item.findViewById(R.id.scr1284_from)).setText(String
                .format("%s %s", getRealString(R.string.missions_from),
                        modelItem.getString("from")));
        ((TextView) item.findViewById(R.id.scr1284_to)).setText(String.format(
                "%s %s", getRealString(R.string.missions_to),
                modelItem.getString("to")));
        ((TextView) item.findViewById(R.id.scr1284_gold))
                .setText(NumberUtils.formatNumberWithSpaces(modelItem
                        .getLong("gold")));
        manageTimer(item, modelItem);
        Button recall = (Button) item.findViewById(R.id.scr1284_btn_recall);
        recall.setOnClickListener(mItemClickListener);
    }

    private void manageTimer(View item, ModelItem modelItem) {
        // An item without a stored timer is drawn without a countdown.
        TimeCountdownTimer timer = (TimeCountdownTimer) modelItem.get(TIMER);
        if (timer != null) {
            TextView timeView = (TextView) item.findViewById(R.id.scr1284_time);
            timer.setField(timeView);
        }
    }

    @Override
    protected void onLoad() {
        CMD1284.doLoad(this);
    }
    
    @Override
    public void onDestroyView() {
        // Stops every countdown so none of them calls onFinish on a list whose view has been
        // destroyed.
        cancelTimers();
        super.onDestroyView();
    }
        
    @Override
    protected String getEmptyListMsg() {
    	// The model's success message, when present, replaces the default "no transports" text.
    	String msg = model.getSuccessMessage();
    	if(msg == null){
    	    msg = getRealString(R.string.io_transport_str_no_transports);
    	}
    	return msg;
    }
    
    @Override
    protected String getUid() {
        return "1284";
    }

    /**
     * A countdown tied to one mission. When it finishes, it removes that mission from the
     * displayed list.
     */
    private class TransportMissionTimer extends TimeCountdownTimer {
        private ModelItem item;

        public TransportMissionTimer(long milliseconds, ModelItem item) {
            // The countdown starts with no text field. manageTimer attaches one when the row is
            // drawn.
            super(milliseconds, null, null);
            this.item = item;
        }

        @Override
        public void onFinish() {
            // Only the displayed list is changed. The empty view is shown once the last mission
            // has expired, and then the list is refreshed.
            mListItems.remove(item);
            if (mListItems.size() == 0) {
                showEmptyView();
            }
            refreshListView();
            super.onFinish();
        }
    }

    private void cancelTimers() {
        // Only items that have a stored timer are cancelled, so items that never got a timer are
        // skipped.
        for (ModelItem mi : mListItems) {
            if (mi.containsKey(TIMER)) {
                ((TimeCountdownTimer) mi.get(TIMER)).cancel();
            }
        }
    }
    
    @Override
    protected void onModelError() {
        // Redrawing first clears instantTransportSelected on error and rebuilds the list before
        // the base error handling runs.
        update();
        super.onModelError();
    }
}
