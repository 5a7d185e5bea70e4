/*
 * Shows a player's spy missions as a grid of province numbers. The user picks one to see its
 * details and act on it, and footer buttons act on all provinces at once. Subclasses supply the
 * model, the loading and what each action button does. update() redraws from mdl.missions: it
 * rebuilds the countdown timers before the grid is bound, then restores the selection once the
 * grid has laid out. Each travelling mission carries a TimeCountdownTimer under the "_timer" key,
 * missions with equal travel time share one timer, and a finished timer or a successful retreat
 * calls onLoad() to reload.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.AllSpyMissions_Model;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.TimeCountdownTimer;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.UIUtils;
import org.pelrirel.android.view.ExpandableHeightGridView;

public abstract class AllSpyMissionsScreen extends SimpleScreen {

	/**
	 * Same object as model, cast once so the mission list and the player fields can be read
	 * without repeated casts.
	 */
	protected AllSpyMissions_Model mdl;

	/**
	 * Position of the selected province in mdl.missions and in the grid; -1 means nothing is
	 * selected. It is kept across update() when there is at most one mission and reset to -1 when
	 * there are several.
	 */
	protected int selectedProvinceIndex = -1;

	/**
	 * Running timers keyed by travel time in seconds, so missions with the same travel_time reuse
	 * one timer; the map is emptied and refilled on every update().
	 */
	private SparseArrayCompat<TimeCountdownTimer> timers;

	private ProvinceItemAdapter provinceItemAdapter;

	public static final String ARG_PROVINCE_ID = "prov id";
	public static final String ARG_USER_TYPE = "type";
	public static final String ARG_USER_ID = "user id";
	public static final String ARG_FLAG_MASS_SPY = "isMassSpy";

	/**
	 * Replaced from ARG_USER_ID in prepareScreen() when that argument is present, and passed on to
	 * the report and post-spy screens.
	 */
	protected String userId = "-1";
	protected String userType = "-1";

	private TextView textviewYourSpies;
	private TextView textviewPopulation;
	private TextView textviewDistance;
	private TextView textviewTravelTime;
	private TextView textviewSelectedItemName;

	private LinearLayout containerPopulation;
	private LinearLayout containerTravel;
	private LinearLayout containerSelectedItemIcons;

	private Button buttonLastReportCurrent;
	private Button buttonLastReportAll;

	private FrameLayout containerInnerActionButtons;
	private LinearLayout containerBottomActions;
	private ExpandableHeightGridView containerProvinceItems;

	/**
	 * The timer currently writing into textviewTravelTime; it is detached before another timer
	 * takes that view, so the two never write into it together.
	 */
	private TimeCountdownTimer mCurrentTimer;
	
	protected TextView textviewLabelNameOrAlliance;
	protected TextView textviewName;
	protected TextView textviewPoints;
	
	protected LinearLayout containerPoints;
	
	/**
	 * createModel() runs from this constructor, before any subclass field initialisers, so
	 * implementations must not depend on subclass instance state.
	 */
	public AllSpyMissionsScreen() {
		mMainLayout = R.layout.layout_allspymissions;
		model = createModel();
		mdl = (AllSpyMissions_Model) model;
	}

	public abstract AllSpyMissions_Model createModel();

	/**
	 * Waits for the grid's next global layout because selectProvince() needs the grid's child
	 * views to exist; the listener removes itself, so each call reacts to one layout pass only.
	 */
	private void handleFinishedDraw() {
		final ViewTreeObserver viewTreeObserver = containerProvinceItems.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// removeOnGlobalLayoutListener exists from API 16 on; older releases only have the
				// deprecated name.
				if (Build.VERSION.SDK_INT >= 16) {
					viewTreeObserver.removeOnGlobalLayoutListener(this);
				} else {
					viewTreeObserver.removeGlobalOnLayoutListener(this);
				}

				List<ModelItem> missions = mdl.missions;
				// With exactly one mission it is selected whatever the earlier index was.
				// Otherwise an earlier selection that is still in range is reapplied: index 2 with
				// 4 missions is reselected, while index 4 with 4 missions is skipped.
				if (missions != null && missions.size() == 1) {
					// Only one province missions - auto-select
					selectProvince(0, missions.get(0));
				} else if (selectedProvinceIndex != -1 && selectedProvinceIndex < missions.size()) {
					ModelItem item = missions.get(selectedProvinceIndex);
					selectProvince(selectedProvinceIndex, item);
				}
			}

		});
	}

	/**
	 * Puts the plain background back on the previously selected cell, highlights the new one and
	 * fills the details panel. The index is stored even when the grid has no child at it yet; the
	 * details are then not filled, and handleFinishedDraw() reapplies the selection after layout.
	 */
	protected void selectProvince(int index, ModelItem item) {
		if (selectedProvinceIndex > -1) {
			// Show unselect background to the previous selected item
			View provinceView = containerProvinceItems.getChildAt(selectedProvinceIndex);
			if (provinceView != null) {
				provinceView.setBackgroundResource(R.drawable.img_espionage_province_number);
			}
		}

		selectedProvinceIndex = index;
		View currentSelectedView = containerProvinceItems.getChildAt(selectedProvinceIndex);
		if (currentSelectedView != null) {
			currentSelectedView.setBackgroundResource(R.drawable.img_espionage_province_number_selected);
			fillMissionDetails(item);
		}
	}

	private void fillMissionDetails(ModelItem item) {
		// Shows the details panel that prepareScreen() and update() hide.
		containerBottomActions.setVisibility(View.VISIBLE);

		String provinceString = getRealString(R.string.io_allarmy_str_province);
        String provinceNum = item.getString("province_num");
        String locationName = String.format("%s: %s", provinceString, provinceNum);
		textviewSelectedItemName.setText(locationName);		
		textviewYourSpies.setText(item.getString("spy_count"));
		
		containerPopulation.setVisibility(View.VISIBLE);
		
		textviewPopulation.setText(item.getString("population"));
		
		textviewDistance.setText(item.getString("distance"));

		// Fill icons
		containerSelectedItemIcons.removeAllViews();
		ImageView icon = new ImageView(getActivity());
		icon.setImageResource(IconUtils.getTerrainTypeIcon(item.getInt("terrain_type")));
		containerSelectedItemIcons.addView(icon);

		if (item.getBoolean("is_capital")) {
			icon = new ImageView(getActivity());
			icon.setImageResource(R.drawable.img_province_capital);
			containerSelectedItemIcons.addView(icon);
		}

		if (item.getBoolean("is_surrounded")) {
			icon = new ImageView(getActivity());
			icon.setImageResource(R.drawable.img_province_boxed);
			containerSelectedItemIcons.addView(icon);
		}
		
		if (item.getBoolean("is_fortress_destroyed")) {
			icon = new ImageView(getActivity());
			icon.setImageResource(R.drawable.img_province_destroyed);
			containerSelectedItemIcons.addView(icon);
		}

		if (item.getBoolean("is_pillaged")) {
			icon = new ImageView(getActivity());
			icon.setImageResource(R.drawable.img_province_pillaged);
			containerSelectedItemIcons.addView(icon);
		}

		// Show travel time
		if (item.get("travel_time") != null && item.getInt("travel_time") > 0) {
			boolean isReturning = !item.getBoolean("can_retreat");

			TextView travelLabel = (TextView) containerTravel.findViewById(R.id.allspymissions_textview_travel_label);
			if (isReturning) {
				travelLabel.setText(R.string.io_spies_str_returning);
			} else {
				travelLabel.setText(R.string.scr1197_travelling);
			}
			containerTravel.setVisibility(View.VISIBLE);

			TimeCountdownTimer timer = (TimeCountdownTimer) item.get("_timer");
			// Only a timer attached to the item by startTimers() or createTimer() is shown; the
			// previous timer is first told to stop writing to the shared text view.
			if (timer != null) {
				if (mCurrentTimer != null) {
					mCurrentTimer.setField(null);
				}
				timer.setField(textviewTravelTime);
				mCurrentTimer = timer;
			}
			containerInnerActionButtons.setVisibility(View.GONE);
		} else {
			// For an arrived mission the old timer is detached so it no longer writes the travel
			// text, which is hidden here.
			if (mCurrentTimer != null) {
				mCurrentTimer.setField(null);
			}
			containerTravel.setVisibility(View.GONE);
			containerInnerActionButtons.setVisibility(View.VISIBLE);
		}

		// Report located - enable button
		String lastReportId = item.getString("report_res");
		// The report id may be missing, empty or the literal text "null"; each of the three
		// disables the last-report button.
		if (lastReportId != null && lastReportId.length() > 0 && !"null".equals(lastReportId)) {
			UIUtils.enableButton(buttonLastReportCurrent);
		} else {
			UIUtils.disableButton(buttonLastReportCurrent);
		}
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null && args.getString(ARG_USER_ID) != null) {
			userId = args.getString(ARG_USER_ID);
		}

		textviewLabelNameOrAlliance = (TextView) mMainView
				.findViewById(R.id.allspymissions_textview_label_name_or_alliance);
		textviewName = (TextView) mMainView.findViewById(R.id.allspymissions_textview_name);
		containerPoints = (LinearLayout) mMainView.findViewById(R.id.allspymissions_container_points);
		textviewPoints = (TextView) mMainView.findViewById(R.id.allspymissions_textview_points);
		containerBottomActions = (LinearLayout) mMainView.findViewById(R.id.allspymissions_container_bottom_actions);
		textviewSelectedItemName = (TextView) mMainView.findViewById(R.id.allspymissions_textview_selected_item_name);
		containerSelectedItemIcons = (LinearLayout) mMainView
				.findViewById(R.id.allspymissions_container_selected_item_icons);

		textviewDistance = (TextView) mMainView.findViewById(R.id.allspymissions_textview_distance);
		textviewYourSpies = (TextView) mMainView.findViewById(R.id.allspymissions_textview_your_spies);

		containerPopulation = (LinearLayout) mMainView.findViewById(R.id.allspymissions_container_population);
		textviewPopulation = (TextView) mMainView.findViewById(R.id.allspymissions_textview_population);

		containerTravel = (LinearLayout) mMainView.findViewById(R.id.allspymissions_container_travel);
		textviewTravelTime = (TextView) mMainView.findViewById(R.id.allspymissions_textview_travel_time);

		containerInnerActionButtons = (FrameLayout) mMainView
				.findViewById(R.id.allspymissions_container_inner_action_buttons);
		containerProvinceItems = (ExpandableHeightGridView) mMainView
				.findViewById(R.id.allspymissions_container_province_items);
		containerProvinceItems.setExpanded(true);

		Button buttonSpyCurrent = (Button) containerInnerActionButtons.findViewById(R.id.allspymissions_button_spy);
		Button buttonRetreatCurrent = (Button) containerInnerActionButtons
				.findViewById(R.id.allspymissions_button_retreat);
		buttonLastReportCurrent = (Button) containerInnerActionButtons
				.findViewById(R.id.allspymissions_button_last_report);
		buttonSpyCurrent.setOnClickListener(mActionButtonCurrentlySelectedListener);
		buttonRetreatCurrent.setOnClickListener(mActionButtonCurrentlySelectedListener);
		buttonLastReportCurrent.setOnClickListener(mActionButtonCurrentlySelectedListener);

		View footer = getLayoutInflater().inflate(R.layout.layout_allspymissions_footer, mFooter);
		Button buttonSpyAll = (Button) footer.findViewById(R.id.allspymissions_button_spy);
		Button buttonRetreatAll = (Button) footer.findViewById(R.id.allspymissions_button_retreat);
		buttonLastReportAll = (Button) footer.findViewById(R.id.allspymissions_button_last_report);
		buttonSpyAll.setOnClickListener(mActionButtonAllProvincesListener);
		buttonRetreatAll.setOnClickListener(mActionButtonAllProvincesListener);
		buttonLastReportAll.setOnClickListener(mActionButtonAllProvincesListener);

		// Details stay hidden until a province is selected.
		containerBottomActions.setVisibility(View.GONE);
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	public void update() {
		int missionCount = mdl.missions.size();
		if (missionCount == 0) {
			closeProgressDialog();
			App.navigate(Integer.valueOf(1195));
		} else {
			if (provinceItemAdapter != null) {
				// Empties the old adapter, which drawMissionItems() then replaces.
				provinceItemAdapter.clear();
			}
			
			textviewLabelNameOrAlliance.setText(R.string.ui_name);
			containerPoints.setVisibility(View.VISIBLE);
			textviewName.setText(mdl.playerName);
			textviewPoints.setText(mdl.playerPoints);

			if (missionCount > 1) {
				// In case of multiple mission we'll want to reset the currently
				// selected province
				selectedProvinceIndex = -1;
				containerBottomActions.setVisibility(View.GONE);
			}

			// Check if all selected missions are already in travelling state
			boolean isAllTravelling = checkAllTravelling(mdl.missions);

			// The all-provinces bar appears only with several missions and when
			// checkAllTravelling() is false, that is when at least two missions have arrived. For
			// example, 3 missions with travel_time 0, 0 and 60 give 2 arrived, so the bar is
			// shown.
			if (missionCount > 1 && !isAllTravelling) {
				showActionBar();

				if (mdl.isMassLastReportAvailable) {
					UIUtils.enableButton(buttonLastReportAll);
				} else {
					UIUtils.disableButton(buttonLastReportAll);
				}
			} else {
				hideActionBar();
			}

			// Timers are rebuilt before the adapter is created so every travelling item already
			// holds its "_timer" when it is selected; the selection is restored last, once the new
			// grid has laid out.
			updateTimers();
			drawMissionItems();
			handleFinishedDraw();
		}
	}

	/**
	 * Counts missions that have no travel_time or a travel_time of 0, and returns true when that
	 * count is below two. For example, missions with 0, 30 and 45 give a count of 1, so it returns
	 * true.
	 */
	private boolean checkAllTravelling(List<ModelItem> missions) {
		int arrivedCount = 0;
		for (ModelItem item : missions) {
			if (item.get("travel_time") == null || item.getInt("travel_time") == 0) {
				++arrivedCount;
			}
		}
		return arrivedCount < 2;
	}

	@Override
	protected abstract void onLoad();

	private void updateTimers() {
		// Cancel existing timers
		cancelTimers();

		// Start new timers and add them to the map
		startTimers();
	}

	/**
	 * Creates at most one timer per distinct travel_time. The first item with 120 seconds creates
	 * and starts the timer, and a later item with 120 gets the same instance under "_timer". Items
	 * with no travel_time or a non-positive one get no timer.
	 */
	private void startTimers() {
		// Start new timers and add them to the map
		if (timers == null) {
			timers = new SparseArrayCompat<TimeCountdownTimer>();
		}
		for (ModelItem item : mdl.missions) {
			if (item.get("travel_time") != null) {
				int travelTime = item.getInt("travel_time");
				if (travelTime > 0) {
					TimeCountdownTimer timer = timers.get(travelTime);
					if (timer == null) {
						timer = createTimer(item);
						timers.put(travelTime, timer);
					} else {
						// Timer exists - add it to the item
						item.put("_timer", timer);
					}
				}
			}
		}
	}

	/**
	 * Stops every timer in the map and empties the map; the "_timer" entries stored on items are
	 * not removed here.
	 */
	private void cancelTimers() {
		// Cancel existing timers
		if (timers != null) {
			for (int i = 0; i < timers.size(); i++) {
				int key = timers.keyAt(i);
				TimeCountdownTimer timer = timers.get(key);
				if (timer != null) {
					timer.cancel();
				}
			}
			timers.clear();
		}
	}

	private TimeCountdownTimer createTimer(final ModelItem item) {
		// travel_time is in seconds and the timer takes milliseconds, so 90 becomes 90000; no text
		// view is attached until the item is selected.
		TimeCountdownTimer timer = new TimeCountdownTimer(item.getInt("travel_time") * 1000, null,
				new TimeCountdownTimer.OnTimerFinishedListener() {

					@Override
					public void onTimerFinished() {
						LogUtils.logD(AllSpyMissionsScreen.class.getSimpleName(),
								"Item timer finished: " + item.getString("province_num"));
						if (isAdded()) { // Safety check in case we leave this
											// screen and timer finishes after
											// that
							// Hide bottom actions bar
							containerBottomActions.setVisibility(View.GONE);
							// Reload the missions
							onLoad();
						}
					}

				});
		// Started at once and stored on the item, so fillMissionDetails() and onDestroyView() can
		// find it.
		timer.start();
		item.put("_timer", timer);
		return timer;
	}
	
	protected abstract void onFinishTravelTimer();
	

	/**
	 * The adapter wraps mdl.missions directly; the layout resource passed to it goes unused
	 * because getView() builds its own TextView.
	 */
	protected void drawMissionItems() {
		provinceItemAdapter = new ProvinceItemAdapter(getActivity(), android.R.layout.simple_list_item_1,
				mdl.missions);
		containerProvinceItems.setAdapter(provinceItemAdapter);
	}

	private class ProvinceItemAdapter extends ArrayAdapter<ModelItem> {

		public ProvinceItemAdapter(Context context, int resource, List<ModelItem> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuse views when possible
			View view = convertView == null ? new TextView(getActivity()) : convertView;
			ModelItem item = getItem(position);
			TextView tv = (TextView) view;
			tv.setText(item.getString("province_num"));
			tv.setBackgroundResource(R.drawable.img_espionage_province_number);
			tv.setGravity(Gravity.CENTER);
			tv.setTag(item);

			ProvinceTag tag = new ProvinceTag();
			tag.item = item;
			tag.index = position;
			tv.setTag(tag);
			tv.setOnClickListener(mProvinceItemClickListener);
			return tv;
		}
	}

	/** Province click listener */
	private View.OnClickListener mProvinceItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Relies on the ProvinceTag set in getView().
			ProvinceTag tag = (ProvinceTag) v.getTag();
			selectProvince(tag.index, tag.item);
		}
	};

	private class ProvinceTag {
		ModelItem item;
		int index;
	}

	/** Clicks for actions on currently selected province */
	private View.OnClickListener mActionButtonCurrentlySelectedListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dispatchCurrentlySelectedProvinceActionButtonClick(v.getId());
		}
	};

	/** Clicks for actions on all province */
	private View.OnClickListener mActionButtonAllProvincesListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dispatchAllProvincesActionButtonClick(v.getId());
		}
	};
	
	protected abstract void dispatchCurrentlySelectedProvinceActionButtonClick(int viewId);

	protected abstract void dispatchAllProvincesActionButtonClick(int viewId);

	/**
	 * Requires a selected province: selectedProvinceIndex must index mdl.missions, or get()
	 * throws. Passes the mission's report id and spy id, with the user id, to the given screen.
	 */
	protected void showLastReport(int screenId) {
		// View report
		Bundle args = new Bundle();
		args.putString("report id", mdl.missions.get(selectedProvinceIndex).getString("report_res"));
		args.putString("user id", userId);
		args.putBoolean("is_last_report", true);
		args.putString("spy_id", mdl.missions.get(selectedProvinceIndex).getString("spy_id"));
		App.navigate(Integer.valueOf(screenId), args);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onDestroyView() {
		// Cancels the timers attached to items so none calls onLoad() after the view is gone.
		if (mdl.missions != null) {
			for (ModelItem item : mdl.missions) {
				TimeCountdownTimer timer = (TimeCountdownTimer) item.get("_timer");
				if (timer != null) {
					timer.cancel();
				}
			}
		}
		super.onDestroyView();
	}

	/**
	 * A mass spy goes to screen 1200 with only the user id. A single spy goes to screen 1199 and
	 * also needs a valid selectedProvinceIndex to read the spy id.
	 */
	protected void navigateAfterSuccessfullSpy(boolean isMassSpy) {
		Bundle args = new Bundle();
		args.putString(ARG_USER_ID, userId);
		
		if (isMassSpy) {
			App.navigate(Integer.valueOf(1200), args);
		} else {
			args.putString("spy_id", mdl.missions.get(selectedProvinceIndex).getString("spy_id"));
			App.navigate(Integer.valueOf(1199), args);
		}
	}
	
	@Override
	public void onCmdSuccess(String key, String cmdId, String responseBody) {
		final ObjectMapper mapper = new ObjectMapper();
		try {
			JsonNode root = mapper.readTree(responseBody);
			if ("retreat".equals(cmdId) || "retreatAll".equals(cmdId)) {
				showRetreatMessage(root);
				onLoad();
			} else {
				super.onCmdSuccess(key, cmdId, responseBody);
			}
		} catch (JsonProcessingException e) {
			LogUtils.logE(this.getClass().getCanonicalName(), "Unable to parse response content", e);
		} catch (IOException e) {
			LogUtils.logE(this.getClass().getCanonicalName(), "Unable to read response content", e);
		}
	}
	
	private void showRetreatMessage(JsonNode root) {
		// Expects a result.message node in the response; if result is absent, get() returns null
		// and the chained call throws.
		String message = root.get("result").get("message").asText();
		if (message != null) {
			showPositiveFeedback(message);
		}
	}

	@Override
	protected boolean isEqualScreen(String uid) {
		String myUid = getUid();
		boolean isEqual = myUid.equals(uid);
		return isEqual;
	}
}
