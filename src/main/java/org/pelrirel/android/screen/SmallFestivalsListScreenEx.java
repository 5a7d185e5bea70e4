/*
 * Abstract list screen of provinces where a festival can be started, with a start button on each
 * row and a footer offer to start them all. The constructor takes the model from createModel and
 * sets the row and footer layouts. update fills the footer from mdl.provinces, then hands that
 * list to the base class, which renders each row through prepareItem. The footer button reaches
 * startFestivalAll through dispatchClick, and a row's start button reaches startFestival through
 * dispatchListItemClick. Subclasses supply the tabs, the model, the cost filter, the start actions
 * and the canStartFestWithMaxHappiness flag.
 */
package org.pelrirel.android.screen;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.SmallFestivals_1278_1279_Model;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

public abstract class SmallFestivalsListScreenEx extends FestivalsListScreenEx {

	private static final String TAG = LogUtils
			.makeLogTag("SmallFestivalsListScreenEx");

	/**
	 * The three display states of a row; prepareItem picks one per row and shows only the matching
	 * views.
	 */
	private enum FESTIVALITEMSTATUS {
		IN_PROGRESS, MAX_HAPPINESS_REACHED, SET_START_FEST_BTN
	}

	/**
	 * Shared by all rows and overwritten in each prepareItem call, so it is meaningful only inside
	 * that call.
	 */
	private FESTIVALITEMSTATUS festItemStatus;
	/**
	 * False unless a subclass sets it; when true, rows at max happiness still get a start button
	 * instead of the "max happiness" label.
	 */
	protected boolean canStartFestWithMaxHappiness;
	protected SmallFestivals_1278_1279_Model mdl;

	public SmallFestivalsListScreenEx() {
		// createModel runs from this constructor, before subclass field initializers, so
		// implementations cannot rely on subclass fields. mdl and model are the same object.
		model = createModel();
		mdl = (SmallFestivals_1278_1279_Model) model;
		// No header, which is why setHeaderListeners has nothing to bind.
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1278_listitem;
		mFooterLayout = R.layout.scr1278_footer;
	}

	@Override
	protected void prepareScreen() {
		addTabs();
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
		Button startAll = (Button) footer.findViewById(R.id.btn_start_all);
		startAll.setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.btn_start_all:
			// The button is disabled right after the request to block repeat taps; update enables
			// it again only when its conditions allow.
			startFestivalAll();
			Button startAll = (Button) mFooter.findViewById(R.id.btn_start_all);
			UIUtils.disableButton(startAll);
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		// Only the row's start button acts; the province is identified by the item's "number"
		// string.
		if (view.getId() == R.id.btn_start) {
			// Start festival
			startFestival(item.getString("number"));
		}
	}

	@Override
	public void update() {
		// The footer shows only with two or more provinces; with zero or one it is hidden and the
		// mass-start offer is not computed.
		if (mdl.provinces.size() > 1) {
			mFooter.setVisibility(View.VISIBLE);
			// Sums festival_cost over the provinces that calculateFestCost accepts. For example,
			// costs 100, 200 and 300 with the second rejected give 400. The int costs are added
			// into a Long.
			Long allFestivalsCost = 0L;
			for (ModelItem it : mdl.provinces) {
				if (calculateFestCost(it)) {
					int festCost = it.getInt("festival_cost");
					allFestivalsCost += festCost;
				}
			}

			boolean isAllMaxHappiness = isAllMaxHappiness(mdl.provinces);

			// Footer
			TextView regularPrice = (TextView) mFooter
					.findViewById(R.id.regular_price);

			// The struck-through sum is the regular price shown beside the discounted mass price.
			// When every province is at max, neither text nor flag is touched here, and the branch
			// below hides the field.
			if (!isAllMaxHappiness) {
				regularPrice.setPaintFlags(regularPrice.getPaintFlags()
						| Paint.STRIKE_THRU_TEXT_FLAG);
				regularPrice.setText(NumberUtils.formatNumberWithSpaces(allFestivalsCost));
			}
			TextView discountPrice = (TextView) mFooter
					.findViewById(R.id.discount_price);
			// massFestivalCost is a string parsed as a long; a non-numeric value throws
			// NumberFormatException.
			discountPrice
					.setText(NumberUtils.formatNumberWithSpaces(Long.valueOf(Long.parseLong(mdl.massFestivalCost))));
			// Start-all is disabled, and the regular price hidden, when gold is short, every
			// province is at max, or only one festival can be started; otherwise both are shown.
			Button startAll = (Button) mFooter.findViewById(R.id.btn_start_all);
			if (!mdl.hasEnoughGold || isAllMaxHappiness || isOnlyOneFestivalPossible(mdl.provinces)) {
				UIUtils.disableButton(startAll);
				regularPrice.setVisibility(View.GONE);
			} else {
				UIUtils.enableButton(startAll);
				regularPrice.setVisibility(View.VISIBLE);
			}
		} else {
			mFooter.setVisibility(View.GONE);
		}

		// The list is assigned after the footer is computed, and super.update then renders the
		// rows.
		mListItems = mdl.provinces;
		super.update();
	}

	@Override
	protected void prepareItem(final View view, int position, ModelItem item) {
		TextView happinessField = (TextView) view.findViewById(R.id.hapiness);
		TextView maxHapinessField = (TextView) view
				.findViewById(R.id.max_happiness);
		TextView festivalInProgressField = (TextView) view
				.findViewById(R.id.festival_in_progress);
		TextView hapinessBonus = (TextView) view
				.findViewById(R.id.hapiness_bonus);
		TextView festivalCost = (TextView) view.findViewById(R.id.gold);
		TextView notEnoughGold = (TextView) view
				.findViewById(R.id.not_enough_gold);
		Button btnStart = (Button) view.findViewById(R.id.btn_start);

		// Clear the status
		festivalCost.setVisibility(View.GONE);
		// The cost, button and status labels start hidden, so each state below turns on only what
		// it needs.
		btnStart.setVisibility(View.GONE);
		maxHapinessField.setVisibility(View.GONE);
		festivalInProgressField.setVisibility(View.GONE);

		((TextView) view.findViewById(R.id.province_num)).setText(item
				.getString("name"));

		// Happiness
		double currentHappiness = item.getDouble("current_happiness");
		String maxHappiness = item.getString("max_happiness");
		happinessField.setText(String.format("%s / %s",
				formatCurrentHappiness(currentHappiness), maxHappiness));
		setHappinessIcon(happinessField, currentHappiness);

		hapinessBonus.setText(item.getString("happiness_to_take"));

		festivalCost.setText(item.getString("festival_cost"));

		// Green at or above max, red below it, using the int comparison in isMaxHappinessReached.
		if (isMaxHappinessReached(item)) {
			happinessField.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
		} else {
			happinessField.setTextColor(getResources().getColor(
					R.color.TextColorRed));
		}

		// Update the field visibility depending on current state
		// canStartFestWithMaxHappiness - when have max happiness,
		// button still appears, otherwise
		// if have max happiness, then "max happiness" appears
		// instead of buttons etc.
		if (canStartFestWithMaxHappiness) {
			if (hasFestivalInProgress(item)) {
				// festival in progress
				festItemStatus = FESTIVALITEMSTATUS.IN_PROGRESS;
			} else {
				// set start festival button
				festItemStatus = FESTIVALITEMSTATUS.SET_START_FEST_BTN;
			}
		} else {
			if (hasFestivalInProgress(item)) {
				// festival in progress
				festItemStatus = FESTIVALITEMSTATUS.IN_PROGRESS;
			} else {
				if (isMaxHappinessReached(item)) {
					// max happiness reached
					festItemStatus = FESTIVALITEMSTATUS.MAX_HAPPINESS_REACHED;
				} else {
					// set start festival button
					festItemStatus = FESTIVALITEMSTATUS.SET_START_FEST_BTN;
				}
			}
		}

		switch (festItemStatus) {
		case IN_PROGRESS:
			// festival in progress (turn on festivalInProgressField)
			festivalInProgressField.setVisibility(View.VISIBLE);
			festivalInProgressField.setTextColor(getResources().getColor(
					R.color.TextColorBlack));
			// Remaining time in milliseconds. It is shown once as a timer string, then handed with
			// the row position and this field to the shared timer through a subscriber.
			long millisUtilFestivalEnd = item
					.getLong("time_until_festival_end");
			String millisStr = DateUtils.getTimerString(millisUtilFestivalEnd,
					false);
			festivalInProgressField.setText(millisStr);
			timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(
					millisUtilFestivalEnd, position, festivalInProgressField));
			break;

		case MAX_HAPPINESS_REACHED:
			// max happiness reached (turn on maxHapiness)
			maxHapinessField.setVisibility(View.VISIBLE);
			maxHapinessField.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
			maxHapinessField.setText(getRealString(R.string.scr1278_max_happyness));
			notEnoughGold.setVisibility(View.GONE);
			break;

		case SET_START_FEST_BTN:
			// check if have enough gold, if so (turn on festivalCost,
			// startFestivalBtn), otherwise (turn on notEnoughGold)
			festivalCost.setVisibility(View.VISIBLE);
			// The per-row has_enough_gold flag decides between the "not enough gold" label and the
			// start button.
			if (!item.getBoolean("has_enough_gold")) {
				// not enough gold, start festival button stays hidden
				notEnoughGold.setVisibility(View.VISIBLE);
			} else {
				// start festival button set to enabled
				btnStart.setVisibility(View.VISIBLE);
				// The row listener routes this tap to dispatchListItemClick, which checks for
				// btn_start.
				btnStart.setOnClickListener(mItemClickListener);
				UIUtils.enableButton(btnStart);
			}
			break;
		}
	}

	protected abstract void addTabs();

	protected abstract SmallFestivals_1278_1279_Model createModel();

	protected abstract void startFestival(String number);

	protected abstract void startFestivalAll();

	protected abstract boolean calculateFestCost(ModelItem it);

	/**
	 * Compares both values as ints. If reading max_happiness throws, both stay 0 and the result is
	 * true. If only current_happiness throws, it stays 0, and the result is true only when max is
	 * 0 or less.
	 */
	@Override
	protected boolean isMaxHappinessReached(ModelItem item) {
		int maxHappiness = 0, currHappiness = 0;
		try {
			maxHappiness = item.getInt("max_happiness");
			currHappiness = item.getInt("current_happiness");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return currHappiness >= maxHappiness;
	}
}
