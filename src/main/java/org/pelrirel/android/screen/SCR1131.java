/*
 * Lists a player's missions grouped by mission type, each with a live countdown. prepareScreen
 * reads "player_name", which fills the header and is also the key onLoad passes to CMD1131.doLoad.
 * update rebuilds the rows as one title row per mission type followed by that type's missions.
 * Each mission row keeps its ListCountDownTimer inside the row item, so rebinding reuses the
 * running timer, and onDestroyView cancels them. Tapping a mission sends its fields to screen
 * 1132.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1131;
import org.pelrirel.android.model.MDL1131;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public class SCR1131 extends MultiLayoutListScreenEx<ModelItem> {

	private static final int HEADER_LAYOUT = 1;
	private static final int MISSION_LAYOUT = 2;
	private static final String LAYOUT = "layout";
	public static final String UNITS = "units";
	public static final String UNIT_TYPE = "unit_type";
	public static final String UNIT_COUNT = "unit_count";
	public static final String MAX_CARGO = "max_cargo";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";
	/**
	 * This key holds the running timer object inside a mission item, next to that mission's own
	 * fields.
	 */
	private static final String TIMER = "timer";
	public static final String ID = "id";
	public static final String MISSION_TYPE = "mission_type";
	public static final String ACTION_TYPE = "action_type";
	public static final String TO = "to";
	public static final String FROM = "from";
	public static final String TIME_LEFT = "time_left";

	private static final String TAG = LogUtils.makeLogTag("SCR1131");

	private String playerName = "";

	public SCR1131() {
		title = R.string.scr1131_title;
		model = new MDL1131();
		mHeaderLayout = R.layout.scr1131_header;
		mListItemLayout = R.layout.scr1131_listitem;
		mFooterLayout = NO_LAYOUT;

	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		// Title rows have no case here, so tapping them does nothing.
		switch (item.getInt(LAYOUT)) {
		case MISSION_LAYOUT:
			Bundle args;

			args = new Bundle();
			args.putInt(ID, item.getInt(ID));
			args.putInt(MISSION_TYPE, item.getInt(MISSION_TYPE));
			args.putString(ACTION_TYPE, item.getString(ACTION_TYPE));
			args.putString(TO, item.getString(TO));
			args.putString(FROM, item.getString(FROM));
			args.putString(TIME_LEFT, item.getString(TIME_LEFT));
			args.putString(UNIT_COUNT, item.getString(UNIT_COUNT));
			args.putString(MAX_CARGO, item.getString(MAX_CARGO));
			args.putString(WOOD, item.getString(WOOD));
			args.putString(IRON, item.getString(IRON));
			args.putString(STONE, item.getString(STONE));
			args.putString(GOLD, item.getString(GOLD));
			ArrayList<String> units = new ArrayList<String>();
			// Units are flattened into one string list of triples (index, type, count). Two units
			// give six entries, "0", type, count, "1", type, count, so the receiving screen must
			// read them in threes.
			for (int i = 0; i < item.getObjectArray(UNITS).size(); i++) {
				final ModelItem unit = (ModelItem) item.getObjectArray(UNITS).get(i);
				units.add(Integer.toString(i));
				units.add(unit.getString(UNIT_TYPE));
				units.add(unit.getString(UNIT_COUNT));

			}
			args.putStringArrayList(UNITS, units);
			App.navigate(Integer.valueOf(1132),
					args);
			break;
		}
	}

	@Override
	protected void prepareScreen() {

		final Bundle args = getArguments();
		// The header is set directly here, so mHeader must already exist when prepareScreen runs.
		playerName = args.getString("player_name");

		((TextView) mHeader.findViewById(R.id.scr1131_header))
				.setText(playerName);

	}

	@Override
	public void update() {
		MDL1131 mdl = (MDL1131) model;
		((TextView) mHeader.findViewById(R.id.scr1131_header))
				.setText(playerName);
		mListItems.clear();

		// Mission types 0 through 7 are scanned in order, and a mission with any other type value
		// never gets a row. A title row is added only before the first mission of a type, so types
		// with no missions get no title. Each type value is one pass over all missions.
		for (int i = 0; i < 8; i++) {
			boolean itemFromTypeExists = false;

			for (final ModelItem mission : mdl.missions) {
				if (mission.getInt(MISSION_TYPE) == i) {
					if (!itemFromTypeExists) {
						final ModelItem missionTitle = new ModelItem();
						missionTitle.put(LAYOUT, HEADER_LAYOUT);
						missionTitle.put(MISSION_TYPE,
								mission.getInt(MISSION_TYPE));
						itemFromTypeExists = true;
						mListItems.add(missionTitle);
					}

					// The layout tag is written into the model's mission item itself, which is
					// also where its timer is later stored.
					mission.put(LAYOUT, MISSION_LAYOUT);
					mListItems.add(mission);
				}
			}
		}

		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		switch (item.getInt(LAYOUT)) {
		case HEADER_LAYOUT:
			fillHeaderItem(view, item);
			break;
		case MISSION_LAYOUT:
			fillMissionItem(view, item);
			break;
		}

	}

	private void fillHeaderItem(View view, ModelItem item) {
		final String missionType = getRealString(NameUtils
				.getMissionTypeName(item.getInt(MISSION_TYPE)));
		((TextView) view.findViewById(R.id.scr1131_mission_type))
				.setText(missionType);
	}

	private void fillMissionItem(View view, ModelItem item) {
		final String actionType = getRealString(NameUtils
				.getActionTypeName(item.getInt(ACTION_TYPE)));

		((TextView) view.findViewById(R.id.scr1131_to)).setText((String
				.valueOf(getRealString(R.string.missions_to)) + " " + item
				.getString(TO)));
		((TextView) view.findViewById(R.id.scr1131_from)).setText((String
				.valueOf(getRealString(R.string.missions_from)) + " " + item
				.getString(FROM)));
		((TextView) view.findViewById(R.id.scr1131_mission_action_type))
				.setText((String.valueOf(getRealString(R.string.missions_type))
						+ " " + actionType));

		manageTimer(view, item);
	}

	private void manageTimer(View view, ModelItem item) {
		final TextView timerField = (TextView) view
				.findViewById(R.id.scr1131_time_left);

		// time_left is read as a millisecond count and used unchanged as the countdown length.
		long time = item.getLong(TIME_LEFT);
		long mMilliseconds;

		mMilliseconds = time;

		ListCountDownTimer timer;

		// A row that already has a timer only points it at the newly bound TextView. Creating a
		// timer again would restart the countdown from the original time_left while the earlier
		// timer kept ticking.
		if (item.containsKey(TIMER)) {
			timer = (ListCountDownTimer) item.get(TIMER);
			timer.setTimerField(timerField);
		} else {
			timer = new ListCountDownTimer(timerField, mMilliseconds);
			timer.start();
			item.put(TIMER, timer);
		}

	}

	@Override
	public void onDestroyView() {
		// Every timer held by a row is cancelled; otherwise its ticks would keep writing into
		// views of a destroyed screen.
		for (final ModelItem mi : mListItems) {
			if (mi.containsKey(TIMER)) {
				((ListCountDownTimer) mi.get(TIMER)).cancel();
			}
		}

		super.onDestroyView();
	}

	@Override
	protected void onLoad() {
		CMD1131.doLoad(this, playerName);
	}

	@Override
	protected String getUid() {
		return "1131";
	}

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		// A layout number with no case returns 0.
		int layoutId = 0;

		switch (item.getInt(LAYOUT)) {
		case HEADER_LAYOUT:
			layoutId = R.layout.scr1131_listitem_mission_title;
			break;
		case MISSION_LAYOUT:
			layoutId = R.layout.scr1131_listitem;
			break;
		}

		return layoutId;
	}

	private class ListCountDownTimer extends CountDownTimer {
		private TextView timerField;
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
				DateUtils.TIME_FORMAT);

		public ListCountDownTimer(TextView tf, long mMilliseconds) {
			// The tick interval of 1000 ms updates the text once a second.
			super(mMilliseconds, 1000);
			timerField = tf;
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining duration goes through a date formatter, so
			// DateUtils.getTimeZoneOffsetMilliseconds is subtracted from the millisecond count
			// before formatting.
			timerField.setText(mSimpleDateFormat.format(millisUntilFinished
					- DateUtils.getTimeZoneOffsetMilliseconds()));
		}

		/**
		 * Lets a row that is bound again take over the running timer without restarting its
		 * countdown.
		 */
		public void setTimerField(TextView timerField) {
			this.timerField = timerField;
		}

	}

}
