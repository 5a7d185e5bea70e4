/*
 * Shows the player's missions in one list split into two titled sections, missions against the
 * player first and the player's own second. update sorts the model's missions by type and rebuilds
 * mListItems with synthetic title rows inserted. getActiveLayout and prepareItem tell titles from
 * missions by the presence of the "title" key. Each mission row registers its countdown with a
 * BroadcastTimer shared by all rows, and when one finishes the whole list is reloaded through
 * CMD1178. The details icon opens screen 1180 with the mission id, and the "now" button sends the
 * mission to CMD1178.doNow.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1178;
import org.pelrirel.android.model.MDL1178;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NameUtils;

public class SCR1178 extends
        MultiLayoutListScreenEx<ModelItem> implements
        BroadcastTimer.OnBroadcastSubscriberFinished {
    /**
     * A mission whose origin name starts with this prefix never shows the finish-now group (see
     * checkMissionType).
     */
    private static final String COLONY_PREFIX = "Col";
    /**
     * The presence of this key alone marks a synthetic title row, so a mission item carrying it
     * would be drawn and handled as a title.
     */
    private static final String TITLE = "title";
    private BroadcastTimer timer;

    public SCR1178() {
        title = R.string.scr1178_title;
        model = new MDL1178();
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = NO_LAYOUT;
        mFooterLayout = NO_LAYOUT;
        // The timer is created and started with the screen object, not in onLoad, so it keeps
        // running across reloads.
        timer = new BroadcastTimer(this);
        timer.start();
    }

    @Override
    protected void prepareScreen() {
        addTab(R.string.personal, 0, true);
        addTab(R.string.ui_alliance, 1179, false);
    }

    @Override
    protected void setHeaderListeners(View header) {

    }

    @Override
    protected void setFooterListeners(View footer) {

    }

    @Override
    protected void dispatchClick(int viewId) {

    }

    @Override
    protected void dispatchListItemClick(View v, int position, ModelItem item) {
        // Title rows ignore clicks.
        if (!item.containsKey(TITLE)) {
            switch (v.getId()) {
            case R.id.to_mission_details:
                ((ImageView) v)
                        .setImageResource(R.drawable.img_button_help_clicked);
                Bundle args = new Bundle();
                args.putString("mission_id", item.getString("id"));
                App.navigate(1180, args);
                break;
            case R.id.btnNow:
                CMD1178.doNow(this, item.getString("id"),
                        item.getString("instant_cost"),
                        item.getString("mission_type"));
            }
        }
    }

    @Override
    protected int getActiveLayout(int position, ModelItem item) {
        int activeLayout;

        if (item.containsKey(TITLE)) {
            activeLayout = R.layout.layout_item_title;
        } else {
            activeLayout = R.layout.list_view_item_missions;
        }
        return activeLayout;
    }

    @Override
    public void update() {
        MDL1178 mdl = (MDL1178) model;

        // for easier separation
        Collections.sort(mdl.missions, new MissionsComparator());
        mListItems.clear();
        // Order matters: addAttacksUponMeMissions must run on the empty list so its title lands at
        // index 0, and addMyMissions then measures where its own section begins.
        addAttacksUponMeMissions(mdl.missions);
        addMyMissions(mdl.missions);

        super.update();
    }

    /**
     * Appends own missions, preceded by a title row if there are any
     */
    private void addMyMissions(List<ModelItem> allMissions) {
        // Marks where the own section starts; for example, two foreign missions plus their title
        // give 3, so the own title is inserted at index 3, ahead of the own missions.
        int initialSize = mListItems.size();
        for (ModelItem mission : allMissions) {
            if (mission.getBoolean("own_mission")) {
                mListItems.add(mission);
            }
        }

        // The title is added only if at least one own mission was appended.
        if (initialSize < mListItems.size()) {
            ModelItem title = new ModelItem();
            String ownMissionsTitle = getRealString(R.string.mission_type_1);
            title.put(TITLE, ownMissionsTitle);
            mListItems.add(initialSize, title);
        }

    }

    /**
     * Format case: title at first append attacks upon me missions
     */
    private void addAttacksUponMeMissions(List<ModelItem> allMissions) {
        for (ModelItem mission : allMissions) {
            if (!mission.getBoolean("own_mission")) {
                mListItems.add(mission);
            }
        }

        // Because update cleared the list just before, a non-empty list here means at least one
        // foreign mission was added.
        if (!mListItems.isEmpty()) {
            ModelItem title = new ModelItem();
            String foreignMissionsTitle = getRealString(R.string.io_allarmy_str_red_missions_title);
            title.put(TITLE, foreignMissionsTitle);
            mListItems.add(0, title);
        }
    }

    @Override
    protected void prepareItem(View v, int position, ModelItem item) {
        ImageView missionIcon = (ImageView) v.findViewById(R.id.mission_icon);
        TextView fromProvince = (TextView) v.findViewById(R.id.from_province);
        TextView actionType = (TextView) v.findViewById(R.id.action_type);
        TextView missionTarget = (TextView) v.findViewById(R.id.mission_target);
        ImageView toMissionDetails = (ImageView) v
                .findViewById(R.id.to_mission_details);
        TextView timeLeft = (TextView) v.findViewById(R.id.time_left);
        LinearLayout finishNowLayoutGroup = (LinearLayout) v
                .findViewById(R.id.finish_now_layout_group);
        TextView diamondCost = (TextView) v.findViewById(R.id.diamond_cost);
        ImageView diamond = (ImageView) v.findViewById(R.id.diamond);
        Button btnNow = (Button) v.findViewById(R.id.btnNow);
        LinearLayout populationLayoutGroup = (LinearLayout) v
                .findViewById(R.id.population_layout_group);
        TextView txtPopulation = (TextView) v.findViewById(R.id.txt_population);

        // Runs for both layouts; the null checks skip labels that the bound layout does not
        // contain.
        formatFields(v);

        TextView customTitle = (TextView) v.findViewById(R.id.custom_item_title);

        if (item.containsKey(TITLE)) {
            customTitle.setText(item.getString(TITLE));
        } else {

            int missionTypeId = item.getInt("mission_type");
            
            btnNow.setOnClickListener(mItemClickListener);
            toMissionDetails.setOnClickListener(mItemClickListener);

            int actionTypeId = item.getInt("action_type");

            missionIcon.setImageResource(IconUtils.getMissionIcon(
                    missionTypeId, actionTypeId));
            actionType.setText(NameUtils.getActionTypeName(actionTypeId));

            String fromProv = item.getString("from");
            fromProvince.setText(fromProv);
            String toProv = item.getString("to");
            missionTarget.setText(toProv);

            // Any subscriber already registered under this mission id is removed before a new one
            // is added with fresh time and this row's label, so rebinding a row replaces its
            // countdown instead of adding another.
            timer.removeSubscriber(item.getInt("id"));
            // time_left is given in seconds; 90 becomes 90000 ms.
            long timeInMillis = item.getLong("time_left") * 1000;

            String timerString = DateUtils.getTimerString(timeInMillis, false);
            timeLeft.setText(timerString);
            timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(timeInMillis, item
                    .getInt("id"), timeLeft));

            // Visibility is settled in steps: instant availability may show the group, then
            // checkMissionType and the action type 7 branch can only hide it again.
            if (item.getBoolean("is_instant_available")) {
                diamondCost.setText(item.getString("instant_cost"));
                diamond.setVisibility(View.VISIBLE);
                finishNowLayoutGroup.setVisibility(View.VISIBLE);
            } else {
                finishNowLayoutGroup.setVisibility(View.GONE);
            }
            
            checkMissionType(item, toMissionDetails, finishNowLayoutGroup);
            
            // For action type 7 the population is shown, and both the details icon and finish-now
            // are hidden, whatever the earlier steps set.
            if (actionTypeId == 7) {
                txtPopulation.setText(item.getString("population"));

                toMissionDetails.setVisibility(View.GONE);
                finishNowLayoutGroup.setVisibility(View.GONE);
            } else {
                populationLayoutGroup.setVisibility(View.GONE);
            }
        }
    }

    private void formatFields(View v) {
        TextView txtViewTo = (TextView) v.findViewById(R.id.textViewTo);
        if (txtViewTo != null) {
            txtViewTo.setText(getRealString(R.string.missions_to) + " ");
        }
        TextView txtViewFrom = (TextView) v.findViewById(R.id.textViewFrom);
        if (txtViewFrom != null) {
            txtViewFrom.setText(getRealString(R.string.missions_from) + " ");
        }
        TextView txtViewType = (TextView) v.findViewById(R.id.textViewType);
        if (txtViewType != null) {
            txtViewType.setText(getRealString(R.string.missions_type) + " ");
        }
    }

    private void checkMissionType(ModelItem item, ImageView toMissionDetails, LinearLayout finishNowLayoutGroup) {
        // A false details_visible hides the details icon; this method never makes it visible
        // again.
        boolean areDetailsVisible = item.getBoolean("details_visible");
        if (!areDetailsVisible) {
            toMissionDetails.setVisibility(View.GONE);
        }

        int missionTypeId = item.getInt("mission_type");
        String from = item.getString("from");
        // Types 9, 3 and 2, and missions from an origin starting with "Col", hide finish-now even
        // when is_instant_available is true.
        if (missionTypeId == 9
                 || missionTypeId == 3
                 || missionTypeId == 2
                 || from.startsWith(COLONY_PREFIX)) {
            finishNowLayoutGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLoad() {
        CMD1178.doLoad(this);

    }

    @Override
    protected String getUid() {
        return "1178";
    }

    /**
     * Orders missions by mission_type ascending; Integer.compareTo is used rather than
     * subtraction, so large values cannot overflow.
     */
    private class MissionsComparator implements Comparator<ModelItem> {

        @Override
        public int compare(ModelItem lhs, ModelItem rhs) {
            Integer lhsType = lhs.getInt("mission_type");
            Integer rhsType = rhs.getInt("mission_type");
            return lhsType.compareTo(rhsType);
        }

    }

    @Override
    public void onTimerFinished(int key) {
        // The timer outlives attachment, so the reload only runs while the fragment is still added
        // to its activity.
        if (isAdded()) {
            onLoad();
        }
    }
    
    @Override
    protected String getEmptyListMsg() {
        return getRealString(R.string.io_operation_center_str_no_missions);
    }
}
