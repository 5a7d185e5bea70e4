package org.pelrirel.android.screen;

import android.app.Activity;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SimpleTimerField {

	public TextView timerTextView;
	private long elapsed;
	private Timer timer;
	private Long parsedTimeLeft;
	private Activity hostActivity;
	private Screen hostScreen;

	public SimpleTimerField(final Activity _activity, final Screen _screen,
			String _timeLeft, TextView _timerText) {
		super();
		hostActivity = _activity;
		timerTextView = _timerText;
		hostScreen = _screen;

		// parse time left
		parsedTimeLeft = getMillisFromString(_timeLeft);
		// Unparseable or zero input shows the raw text and starts no timer.
		if (parsedTimeLeft == null || parsedTimeLeft == 0) {
			// something went wrong-set the time string
			timerTextView.setText(_timeLeft);
		} else {
			// set time string
			updateTextField(parsedTimeLeft);

			// update timer value every second
			TimerTask task = new TimerTask() {
				public void run() {
					// The timer counts up in 1000 ms steps and shows parsedTimeLeft - elapsed. For
					// 3000 ms the ticks show 00:00:02, then 00:00:01, then cancel without writing,
					// so 00:00:01 stays on screen.
					elapsed += 1000;
					// cancel timer when time is reached
					if (elapsed >= parsedTimeLeft) {
						timer.cancel();
					} else if (!hostScreen.isVisible()) {
						// cancel timer when the screen is no longer visible
						timer.cancel();
					} else {
						// else recalculate time text
						updateTextField(parsedTimeLeft - elapsed);
					}
				}
			};

			// fire the timer
			timer = new Timer();
			// The first tick comes after one second, since the starting value is already shown.
			timer.scheduleAtFixedRate(task, 1000, 1000);
		}
	}

	public void updateTextField(final long millisLeft) {
		// TimerTask runs on the Timer's background thread, and the TextView must be updated on the
		// UI thread.
		hostActivity.runOnUiThread(new Runnable() {
			public void run() {
				timerTextView.setText(getStringFromMillis(millisLeft));
			}
		});
	}

	/**
	 * Example: 90061000 ms gives "1 days 01:01:01". The day part appears only when at least one
	 * full day is left.
	 */
	public String getStringFromMillis(long millis) {
		Integer dayInt = null;
		String seconds = null;
		String minutes = null;
		String hours = null;
		String days = null;
		StringBuilder dayTimeString = new StringBuilder("");

		seconds = String
				.format("%02d", (int) (millis / 1000) % 60);
		minutes = String
				.format("%02d", (int) ((millis / 60000) % 60));
		hours = String
				.format("%02d", (int) (((millis / 3600000) % 24)));
		dayInt = (int) (millis / 86400000);
		days = String.valueOf(dayInt);
		if (dayInt > 0) {
			dayTimeString.append(days + " days" + " ");
		}
		dayTimeString.append(hours + ":" + minutes + ":" + seconds);

		return dayTimeString.toString();
	}

	/**
	 * Returns milliseconds for "HH:mm:ss" or "HH:mm", optionally preceded by "<n> Day(s)", or null
	 * when nothing parses. timeString must not be null.
	 */
	public Long getMillisFromString(String timeString) {
		Long result = null;
		// parse the time left
		Integer dayInt = null;
		Date d = null;
		// there are three possible patterns - for timer with day, for timer
		// without day and for no timer
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
		// split the day part if any (and "Day") + spaces around
		String pattern = "\\s*Day(s)?\\s*"; // add blanks to trim
		String timeStringTrimmed = timeString.trim();
		String[] timeStringSplitted = timeStringTrimmed.split(pattern);
		if (timeStringSplitted.length == 2) {
			// timer with day
			try {
				dayInt = Integer.parseInt(timeStringSplitted[0]);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			try {
				d = df.parse(timeStringSplitted[1]);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// HH:mm is tried only when HH:mm:ss failed. The day count is multiplied as long, so
			// large day values do not overflow int.
			if (d == null) {
				try {
					d = df2.parse(timeStringSplitted[1]);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// success?
			if (dayInt != null && d != null) {
				// get the time and calculate the milliseconds, add the days in millis too
				return result = (long) dayInt * 24 * 60 * 60 * 1000 + d
						.getHours() * 60 * 60 * 1000 + d.getMinutes() * 60 * 1000 + d.getSeconds() * 1000;
			} else {
				// something went wrong
				return result;
			}

		} else if (timeStringSplitted.length == 1) {
			// timer without day info
			try {
				d = df.parse(timeStringSplitted[0]);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (d == null) {
				try {
					d = df2.parse(timeStringSplitted[0]);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// Without days the sum stays below 86400000, so int arithmetic cannot overflow before
			// the cast.
			if (d != null) {
				// get the time and calculate the milliseconds
				return result = (long) (d.getHours() * 60 * 60 * 1000 + d.getMinutes() * 60 * 1000 + d.getSeconds() * 1000);
			} else {
				// something went wrong
				return result;
			}

		} else {
			// something went wrong
			return result;
		}

	}
}
