/*
 * Displays one mission: header text for target, origin, action type, unit count, cargo limit and
 * four resource amounts, plus a live countdown and a grid of unit icons with counts. onLoad hands
 * loading to CMD1132, while update reads every value from the fragment's arguments Bundle rather
 * than from the MDL1132 model. update then rebuilds the unit list, fills the header, attaches the
 * countdown and lets the base class refresh the grid. Tapping a cell opens an info dialog for that
 * unit type and highlights the cell through selectedItemPosition, which prepareItem checks on
 * every redraw.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1132;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1132;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public class SCR1132 extends GridScreen<ModelItem> {
	private Bundle args;
	/**
	 * update writes into these header views, so prepareScreen must have bound them before update
	 * runs.
	 */
	TextView toView, fromView, actionTypeView, countView, moraleView, maxView;
	TextView woodView, stoneView, ironView, goldView;
	/**
	 * Holds "time_left" for the countdown and, once manageTimer has run, the running timer under
	 * TIMER, which onDestroyView cancels.
	 */
	private ModelItem timerItem = new ModelItem();
	private static final String TIMER = "timer";
	List<ModelItem> units = new ArrayList<ModelItem>();
	/**
	 * Index of the highlighted grid cell, where -1 means none; update resets it to -1 so a reload
	 * clears the highlight.
	 */
	private int selectedItemPosition;

	private static final String TAG = LogUtils.makeLogTag("SCR1132");

	public SCR1132() {
		title = R.string.scr1132_title;
		mHeaderLayout = R.layout.scr1132_header;
		model = new MDL1132();
	}

	@Override
	protected void prepareScreen() {
		toView = (TextView) mHeader.findViewById(R.id.scr1132_to);
		fromView = (TextView) mHeader.findViewById(R.id.scr1132_from);
		actionTypeView = (TextView) mHeader
				.findViewById(R.id.scr1132_mission_action_type);
		countView = (TextView) mHeader.findViewById(R.id.scr1132_count);
		moraleView = (TextView) mHeader.findViewById(R.id.scr1132_morale);
		maxView = (TextView) mHeader.findViewById(R.id.scr1132_max_cargo);
		woodView = (TextView) mHeader.findViewById(R.id.scr1132_amountwood);
		stoneView = (TextView) mHeader.findViewById(R.id.scr1132_amountstone);
		ironView = (TextView) mHeader.findViewById(R.id.scr1132_amountiron);
		goldView = (TextView) mHeader.findViewById(R.id.scr1132_amountgold);

	}

	@Override
	protected void onLoad() {
		CMD1132.doLoad(this);
	}

	@Override
	public void update() {

		// Precondition: the fragment's arguments are set and include a "units" string list.
		args = this.getArguments();

		timerItem.clear();
		timerItem.put("time_left", args.getString("time_left"));

		units.clear();
		// units come as flat triples; the type and count follow each group start
		ArrayList<String> unitsList = args.getStringArrayList("units");
		// Only indices 0, 3, 6 and so on start an item, and the element at the group start is not
		// read. For example, ["x","A","5","y","B","2"] yields (A,5) and (B,2). The list length
		// must be a multiple of three for the reads at i + 1 and i + 2 to stay in range.
		for (int i = 0; i < unitsList.size(); i++) {
			ModelItem m = new ModelItem();
			if (i % 3 == 0) {
				m.put("unit_type", unitsList.get(i + 1));
				m.put("unit_count", unitsList.get(i + 2));
				units.add(m);
			}
		}
		// The grid is backed by the same list object that onItemClick indexes, so grid positions
		// map directly onto units.
		mListItems = units;
		int actionNumber = 0;
		// A missing or empty action_type falls back to 0 before it is mapped to a name; a
		// non-numeric value makes parseInt throw NumberFormatException.
		if (args.getString("action_type") != null
				&& args.getString("action_type").length() != 0) {

			actionNumber = Integer.parseInt(args.getString("action_type"));
		}

		toView.setText(getRealString(R.string.missions_to) + " "
				+ args.getString("to"));
		fromView.setText(getRealString(R.string.missions_from) + " "
				+ args.getString("from"));
		actionTypeView.setText(getRealString(R.string.missions_type) + " "
				+ getRealString(NameUtils.getActionTypeName(actionNumber)));
		countView.setText(getRealString(R.string.io_monitor_str_count) + ": "
				+ args.getString("unit_count"));
		moraleView.setText(getRealString(R.string.io_allarmy_str_morale) + ": ");
		maxView.setText(getRealString(R.string.io_attack_str_maxcargo) + ": "
				+ args.getString("max_cargo"));
		woodView.setText(args.getString("wood"));
		stoneView.setText(args.getString("stone"));
		ironView.setText(args.getString("iron"));
		goldView.setText(args.getString("gold"));
		selectedItemPosition = -1;

		manageTimer(mHeader, timerItem);

		super.update();
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected String getUid() {
		return "1132";
	}

	/**
	 * Binds the countdown to the scr1132_time_left view in the given layout. If the item already
	 * holds a timer, only its target view is swapped and no second timer starts. Otherwise a timer
	 * is created from time_left, which CountDownTimer takes as milliseconds, then started and
	 * stored under TIMER. update clears timerItem before calling this, so the reuse branch applies
	 * only when an item still holding a timer is passed in.
	 */
	private void manageTimer(View view, ModelItem item) {
		TextView timerField = (TextView) view
				.findViewById(R.id.scr1132_time_left);

		long time = item.getLong("time_left");
		if (item.containsKey(TIMER)) {
			ListCountDownTimer timer = (ListCountDownTimer) item.get(TIMER);
			timer.setTimerField(timerField);
		} else {
			long milliseconds = time;
			ListCountDownTimer timer = new ListCountDownTimer(timerField,
					milliseconds);
			timer.start();
			item.put(TIMER, timer);
		}
	}

	@Override
	public void onDestroyView() {
		// Cancelling stops the once-per-second ticks from writing into a TextView whose view
		// hierarchy is being torn down.
		if (timerItem.containsKey(TIMER)) {
			((ListCountDownTimer) timerItem.get(TIMER)).cancel();
		}
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// position indexes units directly because mListItems and units are the same list.
		ModelItem item = units.get(position);
		
	    InfoDialog dlg = InfoDialog.newInstance(IconUtils.getUnitIcon(item.getString("unit_type")), getRealString(NameUtils.getUnitName(item.getString("unit_type"))), NameUtils.getUnitDescription(item.getString("unit_type")));
	    dlg.show(getFragmentManager(), "SCR1132Dialog");
	    // Recording the position and notifying the adapter makes prepareItem redraw the cells,
	    // which moves the highlight to the tapped one.
	    selectedItemPosition = position;
	    mAdapter.notifyDataSetChanged();
		
		
	}

	@Override
	public void prepareItem(View v, int position, ModelItem item) {
		IconTag tag = (IconTag) v.getTag();
		tag.mIcon.setImageResource(IconUtils.getUnitIcon(item
				.getString("unit_type")));
		tag.mLabel.setText(item.getString("unit_count"));
		// Every other cell gets its background reset to none, so no cell other than the selected
		// one shows img_unit_selected.
		if (position == selectedItemPosition) {
			tag.mIconContainer.setBackgroundResource(R.drawable.img_unit_selected);
		} else {
			tag.mIconContainer.setBackgroundResource(0);
		}
	}

	/**
	 * Countdown that ticks every 1000 ms and writes the remaining time into timerField; onFinish
	 * does nothing here, so the last written value stays shown.
	 */
	private class ListCountDownTimer extends CountDownTimer {

		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
				DateUtils.TIME_FORMAT);
		private TextView timerField;

		public ListCountDownTimer(TextView textView, long milliseconds) {
			super(milliseconds, 1000);
			timerField = textView;
		}

		@Override
		public void onFinish() {

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining milliseconds are shifted by DateUtils.getTimeZoneOffsetMilliseconds()
			// and then formatted as a time value with DateUtils.TIME_FORMAT.
			timerField
					.setText(mSimpleDateFormat
							.format(millisUntilFinished
									- DateUtils.getTimeZoneOffsetMilliseconds()));
		}

		/**
		 * Lets manageTimer point a running timer at a freshly looked-up view without restarting
		 * it.
		 */
		public void setTimerField(TextView timerField) {
			this.timerField = timerField;
		}

	}

}
