/*
 * Shows the alliance missions as the second tab beside the personal list of screen 1178. update
 * walks the model's missions in their given order and inserts a title row before each run of the
 * same mission_type, tagging every row with is_title 1 or 0. getActiveLayout, prepareItem and
 * dispatchListItemClick all branch on that flag. Each mission row starts its own CountDownTimer,
 * which writes the remaining time into that row's label. Only the details icon reacts to clicks,
 * opening screen 1180 with the mission id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1179;
import org.pelrirel.android.model.MDL1179;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NameUtils;

@UnderConstruction
public class SCR1179 extends MultiLayoutListScreenEx<ModelItem> {


    public SCR1179() {
        title = R.string.scr1179_title;
        model = new MDL1179();
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = NO_LAYOUT;
        mFooterLayout = NO_LAYOUT;
    }

    @Override
    protected void prepareScreen() {
        addTab(R.string.personal, 1178, false);
        addTab(R.string.ui_alliance, 0, true);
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
        // Only rows tagged 0, the missions, react; title rows are ignored.
        if(item.getInt("is_title") == 0) {
            switch (v.getId()) {
            case R.id.to_mission_details:
                ((ImageView) v)
                        .setImageResource(R.drawable.img_button_help_clicked);
                Bundle args = new Bundle();
                args.putString("mission_id", item.getString("id"));
                App.navigate(1180, args);
                break;
            }
        }
    }

    @Override
    protected int getActiveLayout(int position, ModelItem item) {
        // The initial value covers the default case, so any flag other than 1 gets the mission
        // layout.
        int activeLayout = R.layout.list_view_item_missions;
        switch (item.getInt("is_title")) {
        case 0:
            activeLayout = R.layout.list_view_item_missions;
            break;
        case 1:
            activeLayout = R.layout.layout_item_title;
            break;
        default:
            break;
        }

        return activeLayout;
    }

    @Override
    public void update() {
        MDL1179 mdl = (MDL1179) model;
        // Starts below every type, so the leading run always gets a title. A title is added every
        // time the type differs from the previous mission, so types 1,1,2,1 give three titles:
        // before the first 1, before the 2 and before the last 1.
        int newMissionsGroupType = Integer.MIN_VALUE;
        
        // A new list is built on every update, but the model's own mission items are reused and
        // changed in place by the is_title tag.
        mListItems = new ArrayList<ModelItem>();
       
        // insert a title row whenever the mission type changes
        for(ModelItem mission: mdl.missions) {
            int currentType = mission.getInt("mission_type");
            if(newMissionsGroupType != currentType) {
                newMissionsGroupType = currentType;
                ModelItem title = new ModelItem();
                title.put("is_title", 1);
                // The title row carries the group's type so prepareItem can label it through
                // NameUtils.getMissionTypeName.
                title.put("mission_type", currentType);
                mListItems.add(title);
                // Missions are tagged 0 explicitly, so every row carries the flag that the layout
                // choice and click handling read.
                mission.put("is_title", 0);
                mListItems.add(mission);
            } else {
                mission.put("is_title", 0);
                mListItems.add(mission);
            }
        }

        super.update();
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
        LinearLayout populationLayoutGroup = (LinearLayout) v
                .findViewById(R.id.population_layout_group);

        TextView customTitle = (TextView) v
                .findViewById(R.id.custom_item_title);
        int missionTypeId = item.getInt("mission_type");

        if (item.getInt("is_title") == 1) {
            customTitle.setText(NameUtils.getMissionTypeName(missionTypeId));
        } else { 
            toMissionDetails.setOnClickListener(mItemClickListener);

            int actionTypeId = item.getInt("action_type");

            missionIcon.setImageResource(IconUtils.getMissionIcon(
                    missionTypeId, actionTypeId));
            actionType.setText(NameUtils.getActionTypeName(actionTypeId));
            fromProvince.setText(item.getString("from"));
            missionTarget.setText(item.getString("to"));

            // Each bind starts a new timer that feeds this row's time label; time_left is passed
            // straight through as the countdown length in milliseconds.
            TimeCountdownTimer timer = new TimeCountdownTimer(
                    item.getLong("time_left"));
            timer.mTextView = timeLeft;
            timer.start();

            // This tab never offers finish-now or population, so both groups are always hidden on
            // mission rows.
            finishNowLayoutGroup.setVisibility(View.GONE);
            populationLayoutGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLoad() {
        CMD1179.doLoad(this);

    }

    @Override
    protected String getUid() {
        return "1179";
    }

    public class TimeCountdownTimer extends CountDownTimer {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                DateUtils.TIME_FORMAT);
        public TextView mTextView;

        public TimeCountdownTimer(long mMilliseconds) {
            // Ticks every 100 ms, so the label refreshes several times a second.
            super(mMilliseconds, 100);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // SimpleDateFormat renders an epoch value in the default time zone, so the zone offset
            // is subtracted first so that the remaining duration reads from midnight; 90000 ms
            // then shows as one minute thirty seconds.
            if (mTextView != null) {
                mTextView.setText(mSimpleDateFormat.format(millisUntilFinished
                        - DateUtils.getTimeZoneOffsetMilliseconds()));
            }
        }
    }

}
