/*
 * Shows the player's missions as a tabbed list with a live countdown on each row. update() reads
 * the "leftPanel" array of a JSON result into MissionItem objects, builds an ItemAdapter for the
 * tab on screen and attaches it to the list view. The view provider then draws each row and
 * registers the row's remaining time with one shared BroadcastTimer, keyed by row position. When
 * the timer reports a finished countdown, the screen passes it on to an optional
 * OnMissionFinishedListener, and the counter getters report how many parsed items have mission
 * type 10.
 */
package org.pelrirel.android.screen;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.UIUtils;

public class SCR1046 extends EmbeddedScreen implements BroadcastTimer.OnBroadcastSubscriberFinished{

    // ====================================================================================================
    // CONSTANTS
    // ====================================================================================================

    private static final int PERSONAL = 1;
    private static final int ALLIANCE = 2;

    // ====================================================================================================
    // VARIABLES
    // ====================================================================================================

    private Button buttonPersonal;
    private Button buttonAlliance;
    private ListView listviewMissions;
    private List<MissionItem> allianceMissions;
    private List<MissionItem> personalMissions;
    private ItemAdapter<MissionItem> mPersonalMissionsAdapter;
    private ItemAdapter<MissionItem> mAllianceMissionsAdapter;
    private Button buttonMissions;
    /**
     * Set by update() and cleared by notifyCollapsed(). While it is true, the view provider first
     * removes the subscriber held under a row's position and then subscribes a new one; while it
     * is false, the removal step is skipped.
     */
    private boolean fromUpdate;
    private TextView textviewMissionTime;
    private OnMissionFinishedListener missionFinishedListener;

    public void setMissionFinishedListener(OnMissionFinishedListener missionFinishedListener) {
		this.missionFinishedListener = missionFinishedListener;
	}

	/**
	 * Created and started in the constructor, so it runs for the whole life of this screen object;
	 * rows subscribe to it and onDestroyView() clears it.
	 */
	private BroadcastTimer timer;
    
    // ====================================================================================================
    // METHODS
    // ====================================================================================================

    private ViewProvider<MissionItem> mViewProvider = new ViewProvider<MissionItem>() {
        @Override
        public View getView(LayoutInflater inflater, int position, MissionItem item, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list offers one, and inflates a new layout only
            // when it does not.
            View v = convertView;
            if (v == null) {
                v = inflater.inflate(R.layout.scr1046_listitem, parent, false);
            }

            parent.setBackgroundResource(R.color.Transparent);
            ImageView imageviewMissionType = (ImageView)v.findViewById(R.id.imageview_mission_type);
            TextView textviewMissionName = (TextView)v.findViewById(R.id.textview_mission_name);
            textviewMissionTime = (TextView)v.findViewById(R.id.textview_mission_time);
            
            // Type 10 rows name the sender from the "from" field; every other type names the
            // destination.
            if (item.missionType == 10) {
				textviewMissionName.setText("From: " + item.from);
			} else {
				textviewMissionName.setText("To: " + item.to);
			}

            long milis = DateUtils.getTimeMiliseconds(item.leftTime);
            if (fromUpdate) {
				// During redraws that follow update(), the subscription already held under this
				// position is dropped first, so the new one below carries the fresh remaining
				// time.
				timer.removeSubscriber(position);
			} 

            // The row position is the subscriber key, so the same key is reused for whatever item
            // sits at that position after a rebuild.
            timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber
                    (milis, position, textviewMissionTime));
            textviewMissionTime.setTag(timer);
            imageviewMissionType.setImageResource(IconUtils.getMissionSmallIcon(item.missionType, item.missionAction));

            return v;
        }
    };

    /**
     * One list row, filled from a single JSON object. For a field the object lacks, JsonNode.path
     * returns a missing node, so asText and asInt give empty text or 0 instead of throwing.
     */
    private class MissionItem {

        public static final String FROM = "from";
        public static final String TO = "to";
        public static final String LEFT_TIME = "left_time";
        public static final String MISSION_TYPE = "mission_type";
        public static final String MISSION_ACTION = "mission_action";

        public boolean isAllianceMission = false;

        public String from;
        public String to;
        public String leftTime;
        
        public int missionType;
        public int missionAction;

        public MissionItem(JsonNode sourceNode) {
            from = sourceNode.path(FROM).asText();
            to = sourceNode.path(TO).asText();
            leftTime = sourceNode.path(LEFT_TIME).asText();
            missionType = sourceNode.path(MISSION_TYPE).asInt();
            missionAction = sourceNode.path(MISSION_ACTION).asInt();
        }
    }

    private int currentTab = PERSONAL;

    /**
     * Starts the timer before any view exists, so it is already running when the first update()
     * supplies rows.
     */
    public SCR1046() {
        mMainLayout = R.layout.scr1046_layout;
        timer = new BroadcastTimer(this);
        timer.start();
    }

    @Override
    public void notifyCollapsed() {
        fromUpdate = false;
    }

    @Override
    public void notifyExpanded() {
        if (currentTab == PERSONAL) {
            if (mPersonalMissionsAdapter != null) {
                mPersonalMissionsAdapter.notifyDataSetInvalidated();
            }
        } else {
            if (mAllianceMissionsAdapter != null) {
                mAllianceMissionsAdapter.notifyDataSetInvalidated();
            }
        }
    }

    @Override
    protected void prepareScreen() {
        buttonPersonal = (Button)mMainView.findViewById(R.id.button_personal);
        buttonAlliance = (Button)mMainView.findViewById(R.id.button_alliance);
        // Disables the personal button and enables the alliance one, so the active tab is the
        // button that cannot be pressed.
        switchTab(buttonPersonal, buttonAlliance);
        
        listviewMissions = (ListView)mMainView.findViewById(R.id.listview_missions);
        buttonMissions = (Button)mMainView.findViewById(R.id.button_missions);
        
        buttonPersonal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchTab(buttonPersonal, buttonAlliance);
                currentTab = PERSONAL;
                listviewMissions.setAdapter(mPersonalMissionsAdapter);
            }
        });
        
        buttonAlliance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchTab(buttonAlliance, buttonPersonal);
                currentTab = ALLIANCE;
                listviewMissions.setAdapter(mAllianceMissionsAdapter);
            }
        });
        
        buttonMissions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The destination depends on the active tab: 1178 for personal, 1179 otherwise.
                App.navigate(currentTab == PERSONAL? 1178 : 1179);
            }
        });
    }

    /**
     * Marks the active tab by disabling its button and enables every other button passed in;
     * callers pass both buttons on each switch.
     */
    protected void switchTab(Button activeButton, Button... otherButtons)  {
        UIUtils.disableButton(activeButton);
        for (Button btn : otherButtons) {
            UIUtils.enableButton(btn);
        }
    }

    @SuppressLint("NewApi")
    public void update(JsonNode result) {
        // Drops results that arrive while the fragment is not attached, since the steps below need
        // the activity and the list view.
        if (!isAdded()) return;

        // Fresh lists replace the old ones on every call, so the counters only ever see the newest
        // result.
        personalMissions = new ArrayList<MissionItem>();
        allianceMissions = new ArrayList<MissionItem>();

        fromUpdate = true;

        // Without a "leftPanel" key the new lists stay empty, so both counters return 0, while the
        // list view keeps its previous adapter.
        if (result.has("leftPanel")) {
            for(JsonNode missionElement : result.path("leftPanel")) {
                MissionItem item = new MissionItem(missionElement);
                if (item.isAllianceMission) {
                    allianceMissions.add(item);
                } else {
                    personalMissions.add(item);
                }
            }

            // Only the adapter for the tab on screen is rebuilt here.
            if (currentTab == PERSONAL) {
                mPersonalMissionsAdapter = new ItemAdapter<MissionItem>(getActivity(), mViewProvider, personalMissions);
                listviewMissions.setAdapter(mPersonalMissionsAdapter);
            } else {
                mAllianceMissionsAdapter = new ItemAdapter<MissionItem>(getActivity(), mViewProvider, allianceMissions);
                listviewMissions.setAdapter(mAllianceMissionsAdapter);
            }

            // setOverScrollMode exists only from API level 9, hence the version check; the
            // annotation above silences the lint warning about it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				listviewMissions.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
			}
    	}
    }

    public int getPersonalMissionsCnt() {
        int count = getIncommingAttackCount(personalMissions);
        return count;
    }

    public int getAllianceMissionsCnt() {
        int count = getIncommingAttackCount(allianceMissions);
        return count;
    }

    /**
     * Counts items whose missionType is 10. A null or empty list gives 0, so the public getters
     * can be called before the first update().
     */
    private int getIncommingAttackCount(List<MissionItem> missions) {
        int count = 0;
        if (missions != null && missions.size() > 0) {
            for (MissionItem mission : missions) {
                int missionType = mission.missionType;
                if (10 == missionType) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    protected String getUid() {
        return "1046";
    }

    @Override
    public void onTimerFinished(int key) {
    	 fireMissionFinished();
    }

    @Override
    public void onDestroyView() {
        // A countdown ending after the panel is gone would still report a finished mission; the
        // rows subscribe again on the next update.
        timer.clear();
        super.onDestroyView();
    }
    
    /**
     * The listener is optional; with none set, finished countdowns are dropped.
     */
    private void fireMissionFinished() {
        if (missionFinishedListener != null) {
            missionFinishedListener.onMissionFinished();
        }
    }
    
    /**
     * Notified when one of the missions has finished.
     */
    public interface OnMissionFinishedListener {
        void onMissionFinished();
    }
}
