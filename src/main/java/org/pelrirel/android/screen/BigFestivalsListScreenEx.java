/*
 * Renders a list of provinces with each one's happiness, festival cost and either a start button,
 * a running-festival countdown or a max-happiness label, plus a footer with a start-all button and
 * a mass-festival price. update copies the model's provinces into mListItems and sets up the
 * footer before calling the superclass update. prepareItem computes a per-row status that decides
 * which views appear. Clicks go through dispatchClick and dispatchListItemClick to the abstract
 * start methods, which subclasses supply along with the model and tabs.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.BigFestivals_1280_1281_Model;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.UIUtils;

public abstract class BigFestivalsListScreenEx extends FestivalsListScreenEx {
	private static final String TAG = LogUtils.makeLogTag("BigFestivalsListScreenEx");

	private enum FESTIVALITEMSTATUS {
		IN_PROGRESS, MAX_HAPPINESS_REACHED, SET_START_FEST_BTN
	}

	/**
	 * When true, rows show the subscription checkbox and offer a start button even at max
	 * happiness, unless a festival is already running.
	 */
	protected boolean canStartFestWithMaxHappiness;
	protected BigFestivals_1280_1281_Model mdl;
	/**
	 * Holds the status for the row currently being prepared; each prepareItem call overwrites it
	 * before the switch reads it.
	 */
	private FESTIVALITEMSTATUS festItemStatus;

	public BigFestivalsListScreenEx() {
		super();
		// mdl is the same object as model, so createModel must return a
		// BigFestivals_1280_1281_Model or the cast below throws ClassCastException.
		model = createModel();
		mdl = (BigFestivals_1280_1281_Model) model;
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1280_listitem;
		mFooterLayout = R.layout.scr1280_footer;
	}

	abstract protected BigFestivals_1280_1281_Model createModel();

	protected abstract void addTabs();

	protected abstract void startFestival(String provinceId);

	protected abstract boolean calculateFestCost(ModelItem item);

	@Override
	protected void prepareScreen() {
		// The discount price starts hidden; only update can make it visible, when the mass
		// festival cost is non-zero.
		addTabs();
		((TextView) mFooter.findViewById(R.id.discount_price))
				.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void setHeaderListeners(View mHeader) {
	}

	@Override
	protected void setFooterListeners(View mFooter) {
		((Button) mFooter.findViewById(R.id.btn_start_all))
				.setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.btn_start_all:
			startFestivalAll();
			// The button is disabled as soon as start-all is requested; update enables it again
			// only when none of its disabling conditions hold.
			Button galleryLink = (Button) mFooter
					.findViewById(R.id.btn_start_all);
			UIUtils.disableButton(galleryLink);
			break;
		default:
			break;
		}
	}

	protected abstract void startFestivalAll();

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		switch (view.getId()) {
		case R.id.btn_start:
			startFestival(item);
		}
	}

	private void startFestival(ModelItem item) {
		// Items whose flag says diamonds are short open the dialog instead of sending a start
		// request.
		final boolean hasEnoughDiamonds = item
				.getBoolean("has_enough_diamonds");
		if (hasEnoughDiamonds) {
			final String id = item.getString("number");
			startFestival(id);
		} else {
			openNotEnoughDiamondsDialog(item);
		}
	}

	private void openNotEnoughDiamondsDialog(ModelItem item) {
		Bundle args = new Bundle();
		final String available = mdl.availableDiamonds;
		args.putString("arg_available_diamonds",
				available);
		final String price = item.getString("festival_cost");
		args.putString("arg_needed_diamonds", price);
		// The navigation arguments carry the player's available diamonds and this province's
		// festival cost, both as strings.
		App.navigate(Integer.valueOf(1051), args);
	}

	@Override
	public void update() {
		// With zero or one province the start-all footer is hidden.
		if (mdl.provinces.size() <= 1) {
			mFooter.setVisibility(View.GONE);
		} else {
			mFooter.setVisibility(View.VISIBLE);
			// massFestivalCost must parse as an integer or parseInt throws NumberFormatException;
			// a cost of 0 leaves the label as it was, and update never hides it again once shown.
			if (Integer.parseInt(mdl.massFestivalCost) != 0) {
				TextView discountPrice = (TextView) mFooter
						.findViewById(R.id.discount_price);
				discountPrice.setText(mdl.massFestivalCost);
				discountPrice.setVisibility(View.VISIBLE);
			}
			// The button is disabled when starting all is not possible and enabled otherwise.
			Button startAllButton = (Button) mFooter
					.findViewById(R.id.btn_start_all);
			if (!mdl.hasEnoughDiamonds || isAllMaxHappiness(mdl.provinces)
					|| isOnlyOneFestivalPossible(mdl.provinces)) {
				UIUtils.disableButton(startAllButton);
			} else {
				UIUtils.enableButton(startAllButton);
			}
		}
		// mListItems is set before super.update is called, so the superclass works with the
		// current provinces.
		mListItems = mdl.provinces;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int pos, ModelItem item) {
		TextView hapiness = (TextView) view.findViewById(R.id.hapiness);
		TextView maxHapiness = (TextView) view.findViewById(R.id.max_happiness);
		TextView festivalInProgress = (TextView) view
				.findViewById(R.id.festival_in_progress);
		TextView hapinessBonus = (TextView) view
				.findViewById(R.id.hapiness_bonus);
		CheckBox isSubscribed = (CheckBox) view
				.findViewById(R.id.checkbox_field);
		TextView diamond = (TextView) view.findViewById(R.id.diamond);
		Button start = (Button) view.findViewById(R.id.btn_start);
		// All optional row views start hidden so that only the ones picked by the status switch
		// below become visible.
		diamond.setVisibility(View.GONE);
		start.setVisibility(View.GONE);
		maxHapiness.setVisibility(View.GONE);
		festivalInProgress.setVisibility(View.GONE);
		isSubscribed.setVisibility(View.GONE);
		isSubscribed.setEnabled(false);

		((TextView) view.findViewById(R.id.province_num)).setText(item
				.getString("name"));
		// Happiness is read as a double here for display and the icon, while isMaxHappinessReached
		// reads the same field with getInt.
		double happinessValue = item.getDouble("current_happiness");
		String maxHappinessText = item.getString("max_happiness");
		hapiness.setText(String.format("%s / %s",
				formatCurrentHappiness(happinessValue), maxHappinessText));
		setHappinessIcon(hapiness, happinessValue);
		hapinessBonus
				.setText(item
						.getString("happiness_to_take"));

		diamond.setText(item.getString("festival_cost"));

		if (isMaxHappinessReached(item)) {
			hapiness.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
		} else {
			hapiness.setTextColor(getResources()
					.getColor(R.color.TextColorRed));
		}

		if (canStartFestWithMaxHappiness) {
			isSubscribed.setVisibility(View.VISIBLE);
			isSubscribed.setChecked(item.getBoolean("is_subscribed"));
			if (hasFestivalInProgress(item)) {
				festItemStatus = FESTIVALITEMSTATUS.IN_PROGRESS;
			} else {
				festItemStatus = FESTIVALITEMSTATUS.SET_START_FEST_BTN;
			}
		} else {
			// Order matters: a running festival wins over max happiness, so a province at 100 /
			// 100 with time left shows the countdown rather than the max label.
			if (hasFestivalInProgress(item)) {
				festItemStatus = FESTIVALITEMSTATUS.IN_PROGRESS;
			} else if (isMaxHappinessReached(item)) {
				festItemStatus = FESTIVALITEMSTATUS.MAX_HAPPINESS_REACHED;
			} else {
				festItemStatus = FESTIVALITEMSTATUS.SET_START_FEST_BTN;
			}
		}

		switch (festItemStatus) {
		case IN_PROGRESS:
			festivalInProgress.setVisibility(View.VISIBLE);
			festivalInProgress.setTextColor(getResources().getColor(
					R.color.TextColorBlack));
			final long millisUtilFestivalEnd = item
					.getLong("time_until_festival_end");
			final String timeLeft = DateUtils.getTimerString(
					millisUtilFestivalEnd, false);
			festivalInProgress.setText(timeLeft);
			// Registers the countdown label with the inherited timer, together with the remaining
			// milliseconds and the row position.
			timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(millisUtilFestivalEnd,
					pos, festivalInProgress));
			break;

		case MAX_HAPPINESS_REACHED:
			maxHapiness.setVisibility(View.VISIBLE);
			maxHapiness.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
			maxHapiness.setText(getRealString(R.string.scr1278_max_happyness));
			break;

		case SET_START_FEST_BTN:
			diamond.setVisibility(View.VISIBLE);
			start.setVisibility(View.VISIBLE);
			start.setOnClickListener(mItemClickListener);
			start.setEnabled(true);
			break;

		default:
			break;
		}
	}

	@Override
	protected boolean isMaxHappinessReached(ModelItem province) {
		// Both default to 0, so if max_happiness fails to parse the check returns true; for
		// example, max 100 with current 100 gives true and current 99 gives false.
		int maxHappiness = 0, currHappiness = 0;
		try {
			maxHappiness = province.getInt("max_happiness");
			currHappiness = province.getInt("current_happiness");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return currHappiness >= maxHappiness;
	}

	@Override
	protected boolean hasFestivalInProgress(ModelItem item) {
		// A null or empty time string means no festival is running; any other text counts as in
		// progress.
		return (item.getString("time_until_festival_end") != null && item
				.getString("time_until_festival_end").length() != 0);
	}
}
