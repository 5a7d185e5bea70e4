package org.pelrirel.android.timer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;
import android.widget.TextView;

import org.pelrirel.android.utils.DateUtils;

/**
 * Broadcast Timer helps display multiple timers for a set of TextView objects
 * without having to create an instance and a thread for every timer. The
 * purpose of its use is to increase loading performance and make sure every
 * timer is exactly one second before another.
 */
public class BroadcastTimer {
	/**
	 * Message codes: a TICK carries "key" and "millisLeft", a FINISHED message carries only "key".
	 */
	private static final int FINISHED = 2;
	private static final int TICK = 1;
	private SparseArray<BroadcastTimerSubscriber> subscribers;
	private SparseArray<Long> timeCache;
	private Handler handler;
	private boolean isRunning;
	private OnBroadcastSubscriberFinished listener;
	private Runnable ticker;

	/**
	 * This constructor provides the callback to be invoked when a timer
	 * subscriber had finished.
	 * 
	 * @param listener
	 *            The Listener that implements the OnFinish method
	 */
	public BroadcastTimer(OnBroadcastSubscriberFinished listener) {
		this.listener = listener;
		isRunning = false;
		subscribers = new SparseArray<BroadcastTimer.BroadcastTimerSubscriber>();
		timeCache = new SparseArray<Long>();
		// A Handler built without a Looper binds to the constructing thread's looper, so ticks,
		// finishes and the repeating runnable all run on that thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int key = msg.getData().getInt("key");
				if (msg.what == TICK) {
					long millisUntilFinished = msg.getData()
							.getLong("millisLeft");
					BroadcastTimer.this.onTick(key, millisUntilFinished);
				} else {
					BroadcastTimer.this.onFinish(key);
				}
			}
		};
	}

	/**
	 * Subscribes a new BroadcastTimerSubscriber to the BroadcastTimer so that
	 * BroadcastTimer's callbacks can update the contents of the text view.
	 * 
	 * @param subscriber
	 *            The time count down subscriber object that holds the view
	 *            references to be updated.
	 */
	public void subscribe(BroadcastTimerSubscriber subscriber) {
		if (subscriber == null) {
			// This will help in order to prevent from crashes.
			return;
		}
		int key = subscriber.getKey();
		// A cached value from an earlier subscriber with the same key wins over the time passed
		// in. If the subscriber was built with 60000 but the cache holds 42000, the end time
		// becomes now + 42000.
		Long tmpMillis = timeCache.get(key);
		if (tmpMillis != null) {
			subscriber.setEndTime(tmpMillis);
		}
		subscribers.put(key, subscriber);
		// Only one repeating runnable may exist. It is started here when none is running, and it
		// stops once the last subscriber finishes.
		if (!isRunning) {
			// Run the timer if only it's not already running.
			isRunning = true;
			start();
		}
	}

	/**
	 * Marks inactive every subscriber bound to the given TextView. Inactive
	 * subscribers keep counting but no longer update their view or notify the
	 * listener when they finish.
	 * 
	 * @param tv
	 *            TextView object that appears on BroadCastTimerSubscriber
	 *            object. If you are finishing the activity don't use this
	 *            function, use removeSubscriber instead.
	 * */
	public void markInactive(TextView tv) {
		BroadcastTimerSubscriber tmpSub;
		// Matched subscribers stay in the map and keep being ticked and cached. Only view updates
		// and the listener call are skipped.
		for (int index = 0; index < subscribers.size(); index++) {
			int key = subscribers.keyAt(index);
			tmpSub = subscribers.get(key);
			if (tmpSub != null && tmpSub.isActive) {
				TextView tempTv = tmpSub.getTextView();
				if (tempTv != null && tempTv.equals(tv)) {
					tmpSub.isActive = false;
				}
			}
		}
	}

	/**
	 * Dropping the cached time too means a later subscriber with this key starts from its own
	 * time. Removing the last subscriber stops the repeating runnable.
	 */
	public void removeSubscriber(int key) {
		subscribers.remove(key);
		timeCache.remove(key);
		if (subscribers.size() == 0) {
			isRunning = false;
			handler.removeCallbacks(ticker);
		}
	}

	/**
	 * Clears all subscribers and their contents.
	 */
	public void clear() {
		subscribers.clear();
		timeCache.clear();
		isRunning = false;
		handler.removeCallbacks(ticker);
	}

	// Callback for when a timer tick had fired on BroadcastTimer.
	public void onTick(int key, long millisUntilFinished) {
		BroadcastTimerSubscriber tmpSub = subscribers.get(key);
		if (tmpSub != null) {
			TextView tv = tmpSub.getTextView();
			if (tv != null && tmpSub.isActive) {
				String text = DateUtils.getTimerString(millisUntilFinished,
						true);
				tv.setText(text);
			}
			// Cached even for inactive subscribers, so that re-subscribing the same key resumes
			// from the last tick.
			timeCache.put(key, millisUntilFinished);
		}
	}

	// Callback for when the timer has finished on BroadcastTimer.
	public void onFinish(int key) {
		BroadcastTimerSubscriber tmpSub = subscribers.get(key);
		if (tmpSub != null) {
			// The listener runs before removal, so the subscriber is still in the map during the
			// callback.
			if (listener != null && tmpSub.isActive) {
				listener.onTimerFinished(key);
			}
			subscribers.remove(key);
			timeCache.remove(key);
		}
		// This also runs for keys no longer present. Once the map is empty, the runnable stops
		// reposting after its current pass.
		if (subscribers.size() == 0) {
			isRunning = false;
		}
	}

	/**
	 * Checks if the BroadcastTimer is still running. A false value might mean
	 * no more subscribers or simply that something went very wrong.
	 * 
	 * @return Whether the BroadcastTimer is still running or not.
	 */
	public boolean isRunning() {
		return isRunning;
	}

	public void start() {
		// Will automatically re-post itself every second if isRunning is
		// true, therefore there is only a need to send it the first time here.
		handler.removeCallbacks(ticker);
		ticker = new Runnable() {

			@Override
			public void run() {
				// One elapsedRealtime snapshot per pass, so every subscriber is measured against
				// the same instant. It is monotonic and ignores wall-clock changes.
				long elapsedTime = SystemClock.elapsedRealtime();
				for (int i = 0; i < subscribers.size(); i++) {
					int key = subscribers.keyAt(i);
					BroadcastTimerSubscriber subscriber = subscribers.get(key);
					if (subscriber != null) {
						Message msg = getSubscriberMessage(elapsedTime,
								subscriber);
						// Queued rather than handled inline, so onTick and onFinish run after this
						// pass has finished iterating the map.
						handler.sendMessage(msg);
					}
				}
				if (isRunning) {
					handler.postDelayed(this, 1000L);
				}
			}
		};
		handler.postDelayed(ticker, 1000L);
	}

	private Message getSubscriberMessage(long elapsedTime,
			BroadcastTimerSubscriber subscriber) {
		Message msg = Message.obtain();
		long endTime = subscriber.getEndTime();
		long millisLeft = endTime - elapsedTime;
		Bundle data = new Bundle();
		data.putInt("key", subscriber.getKey());
		// Zero or negative time left yields FINISHED. A subscriber created with 0 ms finishes on
		// the first pass, about one second later.
		if (millisLeft > 0) {
			msg.what = TICK;
			data.putLong("millisLeft", millisLeft);
		} else {
			msg.what = FINISHED;
		}
		msg.setData(data);

		return msg;
	}

	/**
	 * When an object that needs to be notified when a time sensitive event has
	 * finished an instance of this class must be created and assigned to the
	 * BroadcastTimer.
	 * 
	 */
	public static class BroadcastTimerSubscriber {
		/** The approximate time(milliseconds) this subscriber is to finish */
		private long endTime;
		private int key;
		private TextView textView;
		/**
		 * Read and written directly by BroadcastTimer, so it is not behind an accessor.
		 */
		private boolean isActive;

		/**
		 * Describes an instance where the TextView given will be updated with
		 * the elapsed time left.
		 * 
		 * @param textView
		 *            The view to be updated with the TextView time left.
		 * @param milliseconds
		 *            Time left in milliseconds.
		 */
		public BroadcastTimerSubscriber(long milliseconds, int key,
				TextView textView) {
			this.key = key;
			this.textView = textView;
			isActive = true;
			setEndTime(milliseconds);
		}

		/**
		 * @param millisLeft
		 *            The new milliseconds left till the finish.
		 */
		public void setEndTime(long millisLeft) {
			// Stored as an absolute elapsedRealtime instant. For example, with now = 5000 and
			// millisLeft = 60000, endTime = 65000.
			this.endTime = SystemClock.elapsedRealtime() + millisLeft;
		}

		/**
		 * @return The identifying key of this subscriber.
		 */
		public int getKey() {
			return key;
		}

		/**
		 * @return The approximate time the event subscriber will finish in
		 *         milliseconds.
		 */
		public long getEndTime() {
			return endTime;
		}

		/**
		 * @return The TextView to be updated.
		 */
		public TextView getTextView() {
			return textView;
		}

	}

	/**
	 * When an object that needs to be notified when a time sensitive event has
	 * finished on BroadcastTimer it must implement this interface to have it's
	 * onTimerFinished() callback be invoked.
	 * 
	 */
	public static interface OnBroadcastSubscriberFinished {
		/**
		 * Will be called by BroadcastTimer when the time it was subscribed for
		 * has ended.
		 * 
		 * @param key
		 *            The identifying key of the subscriber that has finished.
		 */
		public void onTimerFinished(int key);
	}
}
