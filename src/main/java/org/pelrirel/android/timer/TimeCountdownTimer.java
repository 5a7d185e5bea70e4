package org.pelrirel.android.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import org.pelrirel.android.utils.DateUtils;

/**
 * Used to handle time sensitive events.
 * 
 */
public class TimeCountdownTimer extends CountDownTimer {
	protected TextView textView;
	protected OnTimerFinishedListener listener;

	/**
	 * @param millisInFuture
	 *            elapsedTime in millisecond.
	 * @param textView
	 *            The TextView where the elapsedTime are indicated.
	 * @param listener
	 *            The listener which handles the functionality after the
	 *            elapsedTime are finished.
	 */
	public TimeCountdownTimer(long millisInFuture, TextView textView,
			OnTimerFinishedListener listener) {
		// Ticks every 1000 ms. CountDownTimer passes the time remaining to onTick, not the time
		// elapsed.
		super(millisInFuture, 1000L);
		this.textView = textView;
		this.listener = listener;
	}

	/**
	 * This function will called by CountDownTimer if the elapsedTime had
	 * finished.
	 */
	@Override
	public void onFinish() {
		if (listener != null) {
			listener.onTimerFinished();
		}
	}

	/**
	 * This function will called by CountDownTimer every elapsedTime tick.
	 * 
	 * @param elapsedTime
	 */
	@Override
	public void onTick(long elapsedTime) {
		String value;
		if (textView != null) {
			value = DateUtils.getTimerString(elapsedTime, true);
			textView.setText(value);
		}
	}

	/**
	 * A null view stops the text updates, but onFinish still notifies the listener.
	 */
	public void setField(TextView tv) {
		textView = tv;
	}

	/**
	 * When an object that needs to be notified when a time sensitive event has
	 * finished on TimeCountDownTimer it must implement this interface to have
	 * it's onTimerFinished() callback be invoked.
	 * 
	 */
	public static interface OnTimerFinishedListener {
		/**
		 * Will be invoked when elapsedTime had finished.
		 */
		public void onTimerFinished();
	}
}
