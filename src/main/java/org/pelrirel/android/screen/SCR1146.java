/*
 * Shows the alliance's wars as one list with three sections: imminent, active and finished. update
 * tags every model item with a row type, then builds mListItems as a title followed by either that
 * section's items or a single empty-message row. getActiveLayout and prepareItem both switch on
 * that type, choosing the layout and filling it. Each imminent row subscribes its start time to a
 * BroadcastTimer keyed by list position. When any countdown finishes, onTimerFinished reloads
 * through CMD1146, which rebuilds the list. Error code 1119 gets no feedback message and navigates
 * back instead.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1146;
import org.pelrirel.android.model.MDL1146;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1146 extends MultiLayoutListScreenEx<ModelItem> implements
		BroadcastTimer.OnBroadcastSubscriberFinished {
	private static final String TAG = LogUtils.makeLogTag("SCR1146");
	public static final String MSG_PAGE = "page";
	/**
	 * Sent to CMD1146.doLoad; "0" unless the MSG_PAGE argument replaces it.
	 */
	protected String page = "0";
	private BroadcastTimer timer;
	private static final String TYPE = "type";
	/**
	 * -1 lies outside the 1 to 6 range used for the item and title types, so empty-message rows
	 * never match another case.
	 */
	private static final int EMPTY = -1;

	private static final int IW_ITEM = 1;
	private static final int AW_ITEM = 2;
	private static final int FW_ITEM = 3;
	private static final int IW_TITLE = 4;
	private static final int AW_TITLE = 5;
	private static final int FW_TITLE = 6;
	private static final String EMPTY_TEXT = "emptyText";

	public SCR1146() {
		model = new MDL1146();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = NO_LAYOUT;
		mFooterLayout = NO_LAYOUT;
		// Created and started with the fragment, not the view; onDestroyView only clears its
		// subscribers.
		timer = new BroadcastTimer(this);
		timer.start();

	}

	@Override
	protected void prepareScreen() {
		Bundle arg = getArguments();
		setScreenTitle(App.allianceName);
		if (arg != null) {
			this.page = arg.getString(MSG_PAGE);
		}
		// This tab is the current one (flag true, id 0); the other tab leads to 1148, and SCR1148
		// sets up the same pair with the flags swapped.
		addTab(R.string.io_alliances_str_started_wars, 0,
				true);
		addTab(R.string.io_alliances_str_wars_income,
				1148, false);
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
	protected void dispatchListItemClick(View view, int position,
			ModelItem itemAtPosition) {

		// Only active-war rows react to taps, passing their war_id to navigation 1454.
		if (itemAtPosition.getInt(TYPE) == AW_ITEM) {
			Bundle args = new Bundle();
			args.putString("war_id", itemAtPosition.getString("war_id"));
			App.navigate(1454, args);
		}

	}

	@Override
	public void update() {

		MDL1146 mdl = (MDL1146) model;
		// The type tag is written into the model items themselves, so rows can still be told apart
		// after the three lists are merged.
		for (ModelItem imminentWar : mdl.imminentWars) {
			imminentWar.put(TYPE, IW_ITEM);
		}

		for (ModelItem activeWar : mdl.activeWars) {
			activeWar.put(TYPE, AW_ITEM);
		}

		for (ModelItem mi : mdl.finishedWars) {
			mi.put(TYPE, FW_ITEM);
		}

		// Built fresh on each update. E.g. 2 imminent, 0 active and 1 finished wars give 7 rows:
		// IW_TITLE, iw, iw, AW_TITLE, EMPTY, FW_TITLE, fw.
		mListItems = new ArrayList<ModelItem>();
		ModelItem title1 = createTitleItem(IW_TITLE);
		mListItems.add(title1);
		if ((mdl.imminentWars != null) && (mdl.imminentWars.size() > 0)) {
			mListItems.addAll(mdl.imminentWars);
		} else {
			ModelItem empty = createEmptyItem(R.string.io_alliances_no_imminents_wars);
			mListItems.add(empty);
		}

		ModelItem title2 = createTitleItem(AW_TITLE);
		mListItems.add(title2);
		if ((mdl.activeWars != null) && (mdl.activeWars.size() > 0)) {
			mListItems.addAll(mdl.activeWars);
		} else {
			ModelItem empty = createEmptyItem(R.string.io_alliances_str_no_active_wars);
			mListItems.add(empty);
		}
		ModelItem title3 = createTitleItem(FW_TITLE);
		mListItems.add(title3);
		if ((mdl.finishedWars != null) && (mdl.finishedWars.size() > 0)) {
			mListItems.addAll(mdl.finishedWars);
		} else {
			ModelItem empty = createEmptyItem(R.string.io_alliances_str_no_inactive_wars);
			mListItems.add(empty);
		}
		super.update();
	}

	private ModelItem createTitleItem(int type) {
		ModelItem title3 = new ModelItem();
		title3.put(TYPE, type);
		return title3;
	}

	private ModelItem createEmptyItem(int emptyMsgResId) {
		ModelItem emptyItem = new ModelItem();
		emptyItem.put(TYPE, EMPTY);
		String emptyText = getRealString(emptyMsgResId);
		emptyItem.put(EMPTY_TEXT, emptyText);
		return emptyItem;
	}

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		// mListItemLayout is NO_LAYOUT here and is returned only for a type that matches no case.
		int activeLayout = mListItemLayout;
		int type = item.getInt(TYPE);
		switch (type) {
		case EMPTY:
			activeLayout = android.R.layout.simple_list_item_1;
			break;
		case IW_ITEM:
			activeLayout = R.layout.scr1146_listitem_iw;
			break;
		case AW_ITEM:
			activeLayout = R.layout.scr1146_listitem_aw;
			break;
		case FW_ITEM:
			activeLayout = R.layout.scr1146_listitem_fw;
			break;
		// All three section titles share one layout; prepareItem sets the different text.
		case IW_TITLE:
			activeLayout = R.layout.layout_item_title;
			break;
		case AW_TITLE:
			activeLayout = R.layout.layout_item_title;
			break;
		case FW_TITLE:
			activeLayout = R.layout.layout_item_title;
			break;
		}
		return activeLayout;
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		int type = item.getInt(TYPE);
		switch (type) {
		case EMPTY:
			prepareEmptyItem(view, item);
			break;
		case IW_ITEM:
			prepareImminentWarItem(view, position, item);
			break;
		case AW_ITEM:
			prepareActiveWarItem(view, item);
			break;
		case FW_ITEM:
			prepareFinishedWarItem(view, item);
			break;
		case IW_TITLE:
			prepareTitleItem(view, R.string.scr1146_imminent_wars);
			break;
		case AW_TITLE:
			prepareTitleItem(view, R.string.scr1146_active_wars);
			break;
		case FW_TITLE:
			prepareTitleItem(view, R.string.scr1146_finished_wars);
			break;
		}
	}

	private void prepareTitleItem(View view, int resId) {
		TextView titleView = (TextView) view.findViewById(R.id.custom_item_title);
		titleView.setText(resId);
	}

	private void prepareImminentWarItem(View view, int position, ModelItem item) {
		String millisStr;
		TextView enemyAlliance = (TextView) view
				.findViewById(R.id.scr1146_iw_enemy_alliance);
		String enemyAllianceName = item.getString("enemy_alliance_name");
		enemyAlliance.setText(enemyAllianceName);

		// Drops the subscriber registered under this position before a new one is added for the
		// same position when the row is prepared again.
		timer.removeSubscriber(position);

		millisStr = item.getString("start");
		TextView startTimer = (TextView) view.findViewById(R.id.scr1146_iw_start);
		// The "start" text is converted to milliseconds by DateUtils; the subscriber gets that
		// time, the position as its key and the TextView it writes the countdown into.
		long millis = DateUtils.getTimeMiliseconds(millisStr);
		timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(millis, position,
				startTimer));
	}

	private void prepareEmptyItem(View view, ModelItem item) {
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		// setTextSize with a plain number uses scaled pixels, so this is 14sp.
		textView.setTextSize(14);
		String emptyText = item.getString(EMPTY_TEXT);
		textView.setText(emptyText);
	}

	private void prepareFinishedWarItem(View view, ModelItem item) {
		TextView enemyAlliance;
		String name;

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_fw_enemy_alliance);
		String enemy_alliance_name = item.getString("enemy_alliance_name");
		enemyAlliance.setText(enemy_alliance_name);
		TextView start = (TextView) view.findViewById(R.id.scr1146_fw_itm_1_2);

		// Dates are shown as received, unformatted.
		String date = item.getString("start");
		start.setText(date);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_fw_itm_2_2);
		name = item.getString("end");
		enemyAlliance.setText(name);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_fw_itm_3_2);
		String mps = item.getString("your_MP");
		String finalMps = NumberUtils.formatNumberWithSpaces(mps);
		enemyAlliance.setText(finalMps);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_fw_itm_4_2);
		mps = item.getString("enemy_MP");
		finalMps = NumberUtils.formatNumberWithSpaces(mps);
		enemyAlliance.setText(finalMps);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_fw_itm_5_2);
		String winner = item.getString("winner_name");
		enemyAlliance.setText(winner);
	}

	private void prepareActiveWarItem(View view, ModelItem item) {
		TextView enemyAlliance = (TextView) view
				.findViewById(R.id.scr1146_aw_enemy_alliance);
		String enemy_alliance_name = item.getString("enemy_alliance_name");
		enemyAlliance.setText(enemy_alliance_name);
		TextView start = (TextView) view.findViewById(R.id.scr1146_itm_1_2);

		String date = item.getString("start");
		start.setText(date);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_itm_2_2);
		String end = item.getString("end");
		enemyAlliance.setText(end);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_itm_3_2);
		String mps = item.getString("your_MP");
		String finalMps = NumberUtils.formatNumberWithSpaces(mps);
		enemyAlliance.setText(finalMps);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_itm_4_2);
		mps = item.getString("enemy_MP");
		finalMps = NumberUtils.formatNumberWithSpaces(mps);
		enemyAlliance.setText(finalMps);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_itm_5_2);
		String yours = item.getString("allies_in_vacation_mode");
		// Server value gets a percent sign appended, e.g. "12" shows as "12%".
		String percent = yours + "%";
		enemyAlliance.setText(percent);

		enemyAlliance = (TextView) view.findViewById(R.id.scr1146_itm_6_2);
		String enemies = item.getString("enemies_in_vacation_mode");
		percent = enemies + "%";
		enemyAlliance.setText(percent);
	}

	@Override
	protected void onLoad() {
		CMD1146.doLoad(this, page);
	}

	@Override
	protected String getUid() {
		return "1146";
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.io_alliances_str_no_active_wars);
	}

	@Override
	public void onTimerFinished(int key) {
		onLoad();
	}

	@Override
	public void onDestroyView() {
		// A countdown ending after the screen is gone would reload it; the rows subscribe again
		// when the view is made anew.
		timer.clear();
		super.onDestroyView();
	}

	@Override
	protected void showNegativeFeedback(String message) {
		// For error 1119 no message is shown; onModelError navigates back instead.
		if (model.getErrorCode() != 1119) {
			super.showNegativeFeedback(message);
		}
	}

	@Override
	protected void onModelError() {
		// Navigates back first, then still lets the base class handle the error.
		if (model.getErrorCode() == 1119) {
			App.navigateBack();
		}
		super.onModelError();
	}
}
