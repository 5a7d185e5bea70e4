/*
 * Shows one province's wood, iron and stone buildings, with a seek bar per resource for assigning
 * workers, plus idle and homeless population and hourly gold income. prepareScreen binds the views
 * and seek bar listeners, onLoad hands loading to CMD1300.doLoad, and update copies the MDL1300
 * values into the worker fields, applies the riot state and redraws. Moving a bar runs
 * onSeekBarUpdate, which keeps the three bars' sum within totalPopulation by moving the difference
 * to or from the idle count. The hire button sends the three bar positions to CMD1300.hire.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1300;
import org.pelrirel.android.model.MDL1300;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

/**
 * @description Screen showing the productivity buildings of the current
 *              province and the workers assigned to them.
 * 
 */
public class SCR1300 extends SwipeableSimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1300");

	/**
	 * Typed alias of the inherited model, cast once in the constructor so later methods can read
	 * MDL1300 fields directly.
	 */
	private MDL1300 mdl;
	private TextView province, idle, homeless;
	private TextView goldIncome;
	private TextView woodCount, woodWorkers, woodCapacity, woodIncome;
	private TextView woodModifier;
	private TextView ironCount, ironWorkers, ironCapacity, ironIncome;
	private TextView ironModifier;
	private TextView stoneCount, stoneWorkers, stoneCapacity, stoneIncome;
	private TextView stoneModifier;
	private Button hireBtn;
	private ModelItem wood, iron, stone;
	/**
	 * Counts and maxima are copied from the model in updateWorkersCnts, then changed locally as
	 * the bars move; idlePopulation is whatever the bars leave unassigned.
	 */
	private int woodMaxWorkers = 0, ironMaxWorkers = 0, stoneMaxWorkers = 0,
			woodWorkersCnt = 0, ironWorkersCnt = 0, stoneWorkersCnt = 0,
			idlePopulation = 0;
	/**
	 * Fixed at each update as the three worker counts plus idle, and used as the cap on the sum of
	 * the three bars.
	 */
	private long totalPopulation = 0;
	private SeekBar woodSeekBar, ironSeekBar, stoneSeekBar;
	/**
	 * While false, onSeekBarUpdate ignores progress changes, so the bars that update positions in
	 * code don't rewrite the counts.
	 */
	private boolean allProgressBarsSetup = false;

	public SCR1300() {
		title = R.string.scr1300_title;
		mMainLayout = R.layout.scr1300_main;
		model = new MDL1300();
		mdl = (MDL1300) model;
	}

	@Override
	protected void prepareScreen() {
		// The second tab carries the value 1301 and is added only when hasOwnedProvinces is set.
		if (hasOwnedProvinces) {
			addTab(R.string.ui_current, 0, true);
			addTab(R.string.ui_all, 1301, false);
		}

		province = (TextView) mMainView.findViewById(R.id.province_name);
		idle = (TextView) mMainView.findViewById(R.id.idle_population);
		handleHomelessSection();
		goldIncome = (TextView) mMainView.findViewById(R.id.gold_income);

		woodCount = (TextView) mMainView.findViewById(R.id.mills_count);
		woodModifier = (TextView) mMainView.findViewById(R.id.mills_modifier);
		woodWorkers = (TextView) mMainView.findViewById(R.id.mills_workers);
		woodCapacity = (TextView) mMainView.findViewById(R.id.mills_capacity);
		woodIncome = (TextView) mMainView.findViewById(R.id.mills_income);
		woodSeekBar = (SeekBar) mMainView.findViewById(R.id.seekBarMove_wood);
		// With state saving off, Android doesn't restore the bar's own position, so its position
		// comes only from the values update sets.
		woodSeekBar.setSaveEnabled(false);
		setUpEventListenerForSeekBar(woodSeekBar);

		ironCount = (TextView) mMainView.findViewById(R.id.mines_count);
		ironModifier = (TextView) mMainView.findViewById(R.id.mines_modifier);
		ironWorkers = (TextView) mMainView.findViewById(R.id.mines_workers);
		ironCapacity = (TextView) mMainView.findViewById(R.id.mines_capacity);
		ironIncome = (TextView) mMainView.findViewById(R.id.mines_income);
		ironSeekBar = (SeekBar) mMainView.findViewById(R.id.seekBarMove_iron);
		ironSeekBar.setSaveEnabled(false);
		setUpEventListenerForSeekBar(ironSeekBar);

		stoneCount = (TextView) mMainView.findViewById(R.id.queries_count);
		stoneModifier = (TextView) mMainView
				.findViewById(R.id.queries_modifier);
		stoneWorkers = (TextView) mMainView.findViewById(R.id.queries_workers);
		stoneCapacity = (TextView) mMainView
				.findViewById(R.id.queries_capacity);
		stoneIncome = (TextView) mMainView.findViewById(R.id.queries_income);
		stoneSeekBar = (SeekBar) mMainView
				.findViewById(R.id.seekBarMove_stone);
		stoneSeekBar.setSaveEnabled(false);
		setUpEventListenerForSeekBar(stoneSeekBar);
		// inflate with a root attaches the footer to mFooter and returns that root, so the button
		// is looked up from there.
		hireBtn = (Button) getLayoutInflater().inflate(R.layout.scr1300_footer,
				mFooter).findViewById(R.id.hire_btn);
		hireBtn.setOnClickListener(mClickListener);

		showActionBar();
	}

	private void handleHomelessSection() {
		// The field is bound even when the section is hidden, because update always writes the
		// homeless count into it.
		homeless = (TextView) mMainView.findViewById(R.id.homeless);
		if (App.getRace() == App.RaceType.NOMAD) {
			mMainView.findViewById(R.id.homelessSection).setVisibility(
					View.GONE);
		}
	}

	@Override
	protected void onLoad() {
		CMD1300.doLoad(this);
	}

	@Override
	public void update() {
		setScreenTitle(getRealString(title) + " ["
				+ App.getCurrentSettlementName() + "]");
		MDL1300 mdl = (MDL1300) model;
		// Must be cleared before updateResource calls setProgress, or each programmatic move would
		// run the clamping logic against a stale totalPopulation.
		allProgressBarsSetup = false;
		wood = mdl.resources.getObject("wood");
		iron = mdl.resources.getObject("iron");
		stone = mdl.resources.getObject("stone");
		// Runs before updateValues and the totalPopulation sum, both of which read the counts it
		// sets.
		updateWorkersCnts(mdl);
		handleRiot(mdl.hasRiot);
		updateValues();
		// Example: 10 wood, 5 iron, 0 stone and 20 idle give a total of 35.
		totalPopulation = woodWorkersCnt + ironWorkersCnt + stoneWorkersCnt
				+ idlePopulation;
		province.setText(getRealString(R.string.ui_province) + " "
				+ mdl.provinceNum);
		// Long.parseLong is not guarded here, so the homeless and gold strings have to hold plain
		// integers.
		homeless.setText(NumberUtils.formatNumberWithSpaces(Long
				.parseLong(mdl.homelessPopulationCount)));
		goldIncome.setText(NumberUtils.formatNumberWithSpaces(Long
				.parseLong(mdl.goldIncomePerHour)));
		updateResource(woodCapacity, woodCount, woodModifier, woodSeekBar,
				wood, woodMaxWorkers, woodWorkersCnt, woodWorkers,
				mMainView.findViewById(R.id.wood_separator));
		updateResource(ironCapacity, ironCount, ironModifier, ironSeekBar,
				iron, ironMaxWorkers, ironWorkersCnt, ironWorkers,
				mMainView.findViewById(R.id.iron_separator));
		updateResource(stoneCapacity, stoneCount, stoneModifier, stoneSeekBar,
				stone, stoneMaxWorkers, stoneWorkersCnt, stoneWorkers,
				mMainView.findViewById(R.id.stone_separator));
		// Every bar is placed by now, so later changes come from the user and go through the
		// clamping.
		allProgressBarsSetup = true;
		View[] views = { woodSeekBar, ironSeekBar, stoneSeekBar };
		disableSwipeForViews(views);
	}

	private void updateResource(TextView capacity, TextView count,
			TextView modifier, SeekBar seekBar, ModelItem resource,
			int maxWorkers, int workerCount, TextView workers, View separator) {
		// Shows the building level in brackets, the coloured income modifier and the capacity,
		// then sets the bar's range and position.
		final String level = resource.getString("level");
		count.setText("[" + level + "]");
		handleIncomeModifier(modifier, resource);
		final long capacityValue = resource.getLong("capacity");
		// A building with zero capacity shows "not available" and hides its worker count and
		// separator line.
		if (capacityValue == 0) {
			capacity.setText(R.string.io_common_words_str_not_available);
			workers.setVisibility(View.GONE);
			separator.setVisibility(View.GONE);
		} else {
			final String capacityFormatted = NumberUtils
					.formatResource(capacityValue);
			capacity.setText(capacityFormatted);
			workers.setVisibility(View.VISIBLE);
			separator.setVisibility(View.VISIBLE);
		}
		// maxWorkers is the capacity as read by updateWorkersCnts, or 0 under a riot, which fixes
		// the bar at 0.
		seekBar.setMax(maxWorkers);
		seekBar.setProgress(workerCount);
	}

	private void handleIncomeModifier(TextView view, ModelItem data) {
		int incomeModifier = data.getInt("income_modifier");
		view.setTextColor(getResources().getColor(
				getColorForIncome(incomeModifier)));
		// Example: a modifier of 15 displays as "15%", and -5 as "-5%" in red.
		view.setText(String.format("%d%%", incomeModifier));
	}

	private int getColorForIncome(int income) {
		return income < 0 ? R.color.TextColorRed : income > 0 ? R.color.TextColorGreen
				: R.color.TextColorBlack;
	}

	private void updateWorkersCnts(MDL1300 mdl) {

		// During a riot every count and maximum is zeroed, so the bars cannot assign anyone.
		if (!mdl.hasRiot) {
			try {
				woodWorkersCnt = wood.getInt("worker_count");
				woodMaxWorkers = wood.getInt("capacity");
				ironWorkersCnt = iron.getInt("worker_count");
				ironMaxWorkers = iron.getInt("capacity");
				stoneWorkersCnt = stone.getInt("worker_count");
				stoneMaxWorkers = stone.getInt("capacity");
				idlePopulation = Integer.parseInt(mdl.idlePopulationCount);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				setCntAndIncomeToZero();
				idlePopulation = 0;
			}
		} else {
			setCntAndIncomeToZero();
		}
	}

	private void setCntAndIncomeToZero() {
		woodWorkersCnt = 0;
		woodMaxWorkers = 0;
		ironWorkersCnt = 0;
		ironMaxWorkers = 0;
		stoneWorkersCnt = 0;
		stoneMaxWorkers = 0;
	}

	private void handleRiot(boolean hasRiot) {
		// A riot disables all three bars and the hire button and shows a negative feedback
		// message.
		boolean buttonsAvailable = !hasRiot;
		woodSeekBar.setEnabled(buttonsAvailable);
		ironSeekBar.setEnabled(buttonsAvailable);
		stoneSeekBar.setEnabled(buttonsAvailable);
		if (hasRiot) {
			UIUtils.disableButton(hireBtn);
			showNegativeFeedback(R.string.msg_province_has_riot);
		} else {
			UIUtils.enableButton(hireBtn);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		// The hire button is the only view this screen handles.
		switch (viewId) {
		case R.id.hire_btn:
			onButtonClick();
			break;
		default:
			break;
		}
	}

	public void onButtonClick() {
		// The bar positions equal the clamped worker counts, because onSeekBarUpdate pushes any
		// clamped value back into the bar.
		int woodWorkers = woodSeekBar.getProgress();
		int ironWorkers = ironSeekBar.getProgress();
		int stoneWorkers = stoneSeekBar.getProgress();
		CMD1300.hire(this, Integer.toString(woodWorkers),
				Integer.toString(ironWorkers), Integer.toString(stoneWorkers));
	}

	/**
	 * Redraws every count and income from the fields without reading the bars.
	 */
	public void updateValues() {
		idle.setText(NumberUtils.formatNumberWithSpaces(idlePopulation));
		updateWoodValues();
		updateIronValues();
		updateStoneValues();
		updateGoldIncome();
	}

	private void updateWoodValues() {
		woodWorkers.setText(NumberUtils.formatNumberWithSpaces(woodWorkersCnt));
		updateResourceIncome(woodIncome, "wood", woodWorkersCnt);
	}

	private void updateIronValues() {
		ironWorkers.setText(NumberUtils.formatNumberWithSpaces(ironWorkersCnt));
		updateResourceIncome(ironIncome, "iron", ironWorkersCnt);
	}

	private void updateStoneValues() {
		stoneWorkers.setText(NumberUtils
				.formatNumberWithSpaces(stoneWorkersCnt));
		updateResourceIncome(stoneIncome, "stone", stoneWorkersCnt);
	}

	private void updateResourceIncome(TextView incomeTextView,
			String resourceKey, int workersCnt) {
		// Looks up the per-worker rate in the model on every call, so it tracks the latest loaded
		// data.
		double resPerWorker = mdl.resources.getObject(resourceKey)
				.getDouble("income_per_worker");
		// The int cast truncates toward zero: 7 workers at 2.5 each give 17.5, shown as 17.
		int income = (int) (workersCnt * resPerWorker);
		incomeTextView.setText(NumberUtils.formatNumberWithSpaces(income));
	}

	private void updateGoldIncome() {
		int allWorkers = woodWorkersCnt + ironWorkersCnt + stoneWorkersCnt;
		double incomePerWorker;
		// An unparsable rate is treated as 0, so gold income shows 0 instead of failing.
		try {
			incomePerWorker = Double.parseDouble(mdl.goldIncomePerWorker);
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			incomePerWorker = 0;
		}
		// Example: a rate of 0.5 with 30 workers in all gives 15.0.
		double goldIncome = incomePerWorker * allWorkers;
		this.goldIncome.setText(NumberUtils.formatNumberWithSpaces(goldIncome));
	}

	public void onSeekBarUpdate(SeekBar seekBar, int progress) {
		// Reads the bar positions, not the count fields, so the sum already includes the value
		// just moved.
		if (allProgressBarsSetup) {
			// Workers on all three bars may never exceed the total population
			long allWorkers = woodSeekBar.getProgress()
					+ ironSeekBar.getProgress() + stoneSeekBar.getProgress();
			switch (seekBar.getId()) {
			case R.id.seekBarMove_wood:
				// Example with a total of 35, 5 iron and 0 stone: dragging wood to 40 gives a sum
				// of 45, so wood is clamped to 30 and idle to 0. setProgress then calls this
				// method again through the listener, and that second pass sees a sum of exactly 35
				// and keeps 30.
				if (allWorkers > totalPopulation) {
					woodWorkersCnt = (int) (totalPopulation - ironWorkersCnt - stoneWorkersCnt);
					idlePopulation = 0;
					seekBar.setProgress(woodWorkersCnt);
				} else {
					woodWorkersCnt = progress;
					// Otherwise the remainder becomes idle, so wood at 10 with 5 iron leaves 20
					// idle.
					idlePopulation = (int) (totalPopulation - allWorkers);
				}
				updateWoodValues();
				break;
			case R.id.seekBarMove_iron:
				if (allWorkers > totalPopulation) {
					ironWorkersCnt = (int) (totalPopulation - woodWorkersCnt - stoneWorkersCnt);
					idlePopulation = 0;
					seekBar.setProgress(ironWorkersCnt);
				} else {
					ironWorkersCnt = progress;
					idlePopulation = (int) (totalPopulation - allWorkers);
				}
				updateIronValues();
				break;
			case R.id.seekBarMove_stone:
				if (allWorkers > totalPopulation) {
					stoneWorkersCnt = (int) (totalPopulation - ironWorkersCnt - woodWorkersCnt);
					idlePopulation = 0;
					seekBar.setProgress(stoneWorkersCnt);
				} else {
					stoneWorkersCnt = progress;
					idlePopulation = (int) (totalPopulation - allWorkers);
				}
				updateStoneValues();
				break;
			default:
				break;
			}
			// Idle and gold depend on all three bars, so they are redrawn after any of them moves.
			idle.setText(NumberUtils.formatNumberWithSpaces(idlePopulation));
			updateGoldIncome();
		}
	}

	private void setUpEventListenerForSeekBar(SeekBar seekBar) {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Swipe behaviour is turned back on only when the finger leaves the bar, after
				// being turned off when dragging starts.
				enableSwipeableBehaviour();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				disableSwipeableBehaviour();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Changes made in code also arrive here, since fromUser is ignored; only
				// allProgressBarsSetup filters them.
				onSeekBarUpdate(seekBar, progress);
			}
		});
	}

	@Override
	protected String getUid() {
		return "1300";
	}
}
