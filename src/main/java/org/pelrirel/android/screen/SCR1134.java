/*
 * Lists the entries of mdl.researches, with the four available resource amounts shown in the
 * header. update puts in-progress entries first and remembers the first of them as the active one.
 * prepareItem then draws each row either as a progress view or as a cost view with a build button.
 * Only the active row gets a live countdown; its timer is stored inside the row's ModelItem,
 * reused across redraws, reloads the screen through CMD1134 when it finishes, and is cancelled in
 * onDestroyView. Tapping a row container opens screen 1135 with that entry's id, level and
 * description, and the build button asks CMD1134 to build it.
 */
package org.pelrirel.android.screen;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1134;
import org.pelrirel.android.model.MDL1134;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public class SCR1134 extends ListScreenEx<ModelItem> {
	private MDL1134 mdl;
	/**
	 * Id of the first in-progress entry found by update; only the row with this id runs a
	 * countdown. It is not reset when no entry is in progress.
	 */
	private int activeItemId = -1;
	/**
	 * True when any entry is in progress; while it is set, prepareItem disables every build
	 * button.
	 */
	private boolean haveActiveResearch;
	private View availableWood;
	private View availableIron;
	private View availableStone;
	private View availableGold;

	private static final String TAG = LogUtils.makeLogTag("SCR1134");

	public SCR1134() {
		title = R.string.scr1134_title;
		model = new MDL1134();
		mdl = (MDL1134) model;
		mHeaderLayout = R.layout.scr1134_header;
		mListItemLayout = R.layout.scr1134_listitem;
		mFooterLayout = NO_LAYOUT;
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
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		// The build button and the row container both route here, and the view id decides the
		// action. Build sends only the item's id to CMD1134.doBuild.
		switch (view.getId()) {
		case R.id.scr1134_list_btn:
			CMD1134.doBuild(this, item.getString("id"));
			break;
		case R.id.scr1134_container:
			Bundle args = new Bundle();
			// The screen opened by App.navigate(1135) must read these exact keys, spaces included.
			args.putString("building id", item.getString("id"));
			args.putString("building level", item.getString("level"));
			args.putString("building desc", item.getString("description"));
			App.navigate(Integer.valueOf(1135), args);
			break;
		}

	}

	/*
	 * header
	 */
	@Override
	protected void prepareScreen() {
		availableWood = mHeader.findViewById(R.id.scr1134_available_wood);
		availableIron = mHeader.findViewById(R.id.scr1134_available_iron);
		availableStone = mHeader.findViewById(R.id.scr1134_available_stone);
		availableGold = mHeader.findViewById(R.id.scr1134_available_gold);
	}

	@Override
	public void update() {
		mdl = (MDL1134) model;

		((TextView) availableWood).setText(mdl.availableWood);
		((TextView) availableIron).setText(mdl.availableIron);
		((TextView) availableStone).setText(mdl.availableStone);
		((TextView) availableGold).setText(mdl.availableGold);

		// A fresh list on each update keeps repeated loads from piling up rows. For example,
		// researches [A idle, B in progress, C idle, D in progress] become B, D, A, C, and
		// activeItemId becomes B's id.
		mListItems = new ArrayList<ModelItem>();

		ArrayList<ModelItem> notInProgressItems = new ArrayList<ModelItem>();
		haveActiveResearch = false;
		for (ModelItem itm : mdl.researches) {
			if (itm.getBoolean("in_progress")) {
				mListItems.add(itm);
				// Only the first in-progress entry becomes the active one.
				if (!haveActiveResearch) {
					haveActiveResearch = true;
					activeItemId = itm.getInt("id");
				}
			} else {
				notInProgressItems.add(itm);
			}
		}

		mListItems.addAll(notInProgressItems);

		super.update();
	}

	@Override
	protected void prepareItem(View v, int position, ModelItem item) {
		TextView buildingTitle = (TextView) v
				.findViewById(R.id.scr1134_list_item_title);
		buildingTitle.setText(getRealString(NameUtils
				.getBuildingAndResearchName(item.getInt("id")))
				+ " "
				+ item.getString("level"));

		ImageView iconResearch = (ImageView) v.findViewById(R.id.icon_research);
		iconResearch.setImageResource(IconUtils
				.getBuildingAndResearchIcon(item.getInt("id")));

		// The container shares mItemClickListener with the build button; dispatchListItemClick
		// separates the two by view id.
		v.findViewById(R.id.scr1134_container).setOnClickListener(
				mItemClickListener);

		// Each row shows one of two modes by toggling container visibility, so each branch also
		// hides the other mode's container.
		if (item.getBoolean("in_progress")) {
			v.findViewById(R.id.scr1134_list_container_researches)
					.setVisibility(View.GONE);
			v.findViewById(R.id.scr1134_list_container_in_progress)
					.setVisibility(View.VISIBLE);
			TextView inProgressPercent = (TextView) v
					.findViewById(R.id.scr1134_in_progress_percent);
			TextView inProgressTime = (TextView) v
					.findViewById(R.id.scr1134_in_progress_time);
			ProgressBar progressbar = (ProgressBar) v
					.findViewById(R.id.scr1134_progressbar);
			// percentage is used both as text and as progress against a max of 100, so 42 gives
			// "42%" and a bar 42% full.
			int progressPercent = item.getInt("percentage");
			inProgressPercent.setText(Integer.toString(progressPercent) + "%");
			progressbar.setProgress(progressPercent);
			progressbar.setIndeterminate(false);
			progressbar.setMax(100);
			// Other in-progress rows show a static time from DateUtils.getTimePassedInHours
			// instead of ticking.
			if (item.getInt("id") == activeItemId) {
				manageTimer(v, item);
			} else {
				inProgressTime.setText(DateUtils.getTimePassedInHours(item
						.getString("time_left")));
			}
		} else {
			v.findViewById(R.id.scr1134_list_container_in_progress)
					.setVisibility(View.GONE);
			v.findViewById(R.id.scr1134_list_container_researches)
					.setVisibility(View.VISIBLE);

			String timeLeftString = DateUtils.getTimePassedInHours(item
					.getString("time_left"));
			TextView txtWood = (TextView) v.findViewById(R.id.scr1134_list_wood);
			TextView txtTime = (TextView) v
					.findViewById(R.id.scr1134_list_clock);
			TextView txtStone = (TextView) v
					.findViewById(R.id.scr1134_list_stone);
			TextView txtGold = (TextView) v.findViewById(R.id.scr1134_list_gold);
			TextView txtIron = (TextView) v.findViewById(R.id.scr1134_list_iron);
			txtWood.setText(item.getString("wood"));
			txtIron.setText(item.getString("iron"));
			txtTime.setText(timeLeftString);
			txtStone.setText(item.getString("stone"));
			txtGold.setText(item.getString("gold"));

			// Colours are reset to black before the checks, so a row shows red only for shortfalls
			// found in this pass.
			txtWood.setTextColor(Color.BLACK);
			txtIron.setTextColor(Color.BLACK);
			txtTime.setTextColor(Color.BLACK);
			txtStone.setTextColor(Color.BLACK);
			txtGold.setTextColor(Color.BLACK);
			Button btn = (Button) v.findViewById(R.id.scr1134_list_btn);
			boolean buildEnabled = true;
			// With an active entry, or with can_research false, costs are not compared, so nothing
			// turns red and the button is simply disabled.
			if (haveActiveResearch || !item.getBoolean("can_research")) {
				buildEnabled = false;

			} else {
				// Each available amount is parsed from the model's string and compared with the
				// item's cost, and each shortfall reddens its own cost. For example, 300 gold
				// available against a cost of 500 turns gold red and disables the button while the
				// other costs stay black. parseInt needs the model strings to be plain digits.
				if (Integer.parseInt(mdl.availableGold) < item.getLong("gold")) {
					txtGold.setTextColor(getResources().getColor(
							R.color.TextColorRed));
					buildEnabled = false;
				}
				if (Integer.parseInt(mdl.availableStone) < item
						.getLong("stone")) {
					txtStone.setTextColor(getResources().getColor(
							R.color.TextColorRed));
					buildEnabled = false;
				}
				if (Integer.parseInt(mdl.availableWood) < item.getLong("wood")) {
					txtWood.setTextColor(getResources().getColor(
							R.color.TextColorRed));
					buildEnabled = false;
				}
				if (Integer.parseInt(mdl.availableIron) < item.getLong("iron")) {
					txtIron.setTextColor(getResources().getColor(
							R.color.TextColorRed));
					buildEnabled = false;
				}
			}
			FrameLayout disabledOverlay = (FrameLayout) v.findViewById(R.id.disabled_overlay);
			if (buildEnabled) {
				btn.setText(getRealString(R.string.scr1134_build));
				btn.setEnabled(true);
				btn.setOnClickListener(mItemClickListener);
				disabledOverlay.setVisibility(View.GONE);
			} else {
				btn.setText(R.string.io_common_words_str_not_available);
				btn.setEnabled(false);
				btn.setBackgroundResource(R.drawable.img_button_default_inactive);
				// Clearing the listener as well as disabling the button means a tap cannot reach
				// doBuild.
				btn.setOnClickListener(null);
				disabledOverlay.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onLoad() {
		CMD1134.doLoad(this);
	}

	/**
	 * Works like SCR1132's version but stores the timer under the literal key "timer" in the row's
	 * ModelItem. Because the item outlives row views, a redraw of the active row points the
	 * existing timer at the new scr1134_in_progress_time view instead of starting another.
	 */
	private void manageTimer(View view, ModelItem item) {
		TextView timerField = (TextView) view
				.findViewById(R.id.scr1134_in_progress_time);
		Long time = item.getLong("time_left");
		if (item.containsKey("timer")) {
			ListCountDownTimer timer = (ListCountDownTimer) item.get("timer");
			timer.setTimerField(timerField);
		} else {
			ListCountDownTimer timer = new ListCountDownTimer(timerField,
					time);
			timer.start();
			item.put("timer", timer);
		}
	}

	private class ListCountDownTimer extends CountDownTimer {

		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
				DateUtils.TIME_FORMAT);
		private TextView timerField;

		public ListCountDownTimer(TextView tf, long mMilliseconds) {
			super(mMilliseconds, 1000);
			timerField = tf;
		}

		@Override
		public void onFinish() {
			// When the countdown ends, the data is reloaded so the rows are rebuilt from fresh
			// state.
			CMD1134.doLoad(SCR1134.this);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			timerField
					.setText(mSimpleDateFormat
							.format(millisUntilFinished
									- DateUtils.getTimeZoneOffsetMilliseconds()));
		}

		public void setTimerField(TextView timerField) {
			this.timerField = timerField;
		}

	}

	@Override
	public void onDestroyView() {
		// Only rows drawn as active hold a timer; the null check skips the rest.
		for (ModelItem item : mListItems) {
			ListCountDownTimer timer = (ListCountDownTimer) item.get("timer");
			if (timer != null) {
				timer.cancel();
			}
		}
		super.onDestroyView();
	}

	@Override
	protected String getUid() {
		return "1134";
	}

}
