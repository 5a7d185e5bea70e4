/*
 * Base list screen for festivals that starts a BroadcastTimer when constructed and calls onLoad
 * each time the timer finishes, but only while the screen is added. It offers helpers over a
 * province list: whether every province is at max happiness, and whether at most one province
 * could still start a festival. Subclasses decide what max happiness means.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.IconUtils;

public abstract class FestivalsListScreenEx extends ListScreenEx<ModelItem> implements BroadcastTimer.OnBroadcastSubscriberFinished {

	protected BroadcastTimer timer = new BroadcastTimer(this);

	/**
	 * Stops at the first province below max happiness; an empty list returns true.
	 */
	protected boolean isAllMaxHappiness(List<ModelItem> provinces) {
		boolean isAllMaxHapiness = true;
		for (ModelItem province : provinces) {
			if (!isMaxHappinessReached(province)) {
				isAllMaxHapiness = false;
				break;
			}
		}
		return isAllMaxHapiness;
	}

	/**
	 * Counts provinces that are neither at max happiness nor running a festival, and stops at the
	 * second. E.g. zero or one such province returns true, two return false.
	 */
	protected boolean isOnlyOneFestivalPossible(List<ModelItem> provinces) {
		boolean isOnlyOne = true;
		int possibleCount = 0;
		for (ModelItem province : provinces) {
            if (!(isMaxHappinessReached(province) || hasFestivalInProgress(province))) {
				possibleCount++;
				if (possibleCount > 1) {
					isOnlyOne = false;
					break;
				}
			}
		}
		return isOnlyOne;
	}
	
	/**
	 * A non-null, non-empty end time string marks a running festival.
	 */
	protected boolean hasFestivalInProgress(ModelItem item) {
		return item.getString("time_until_festival_end") != null && item.getString("time_until_festival_end").length() != 0;
	}
	
	protected abstract boolean isMaxHappinessReached(ModelItem province);
	
	public FestivalsListScreenEx() {
		timer.start();
	}
	
	@Override
	public void onTimerFinished(int requestCode) {
		if (isAdded()) {
			onLoad();
		} 
	}
	
	protected void setHappinessIcon(TextView view, double currentHappiness) {
		view.setCompoundDrawablesWithIntrinsicBounds(0, 0, IconUtils.getHappinessIcon(currentHappiness), 0);
	}
	
	/**
	 * Keeps up to two decimals and drops trailing zeros, e.g. 3.456 gives 3.46 and 2.0 gives 2,
	 * using the default locale's separator.
	 */
	protected String formatCurrentHappiness(double currentHappiness) {
		DecimalFormat nf = new DecimalFormat("0.##");
		String result = nf.format(currentHappiness);
		return result;		
	}

}
