/*
 * Converts between millisecond durations, time strings and dates for display: countdown strings,
 * hour counts, "ago" phrases and message-date labels. Durations are split by integer division into
 * days, hours, minutes and seconds, and any leftover milliseconds are dropped. String dates are
 * parsed with SimpleDateFormat in the default zone. Most parse failures return the input text
 * unchanged; getTimeMiliseconds instead reads the text as seconds.
 */
package org.pelrirel.android.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class DateUtils {
	private static final long MILLIS_PER_SECOND = 1000;
	private static final long MILLIS_PER_MINUTE = 60000;
	private static final long MILLIS_PER_HOUR = 3600000;
	public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	public static String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
	public static String MSG_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static String TIME_FORMAT = "HH:mm:ss";
	public static String TIME_FORMAT_SHORT = "HH:mm";
	public static String DAY_FORMAT = "dd.MM.yyyy";

	public static long getTimeZoneOffsetMilliseconds() {
		// The offset in force on the epoch day, where the countdowns are formatted; today's zone
		// and DST offset would put a summer countdown an hour off.
		return TimeZone.getDefault().getOffset(0L);
	}

	/**
	 * Example: "01:30:00" gives 5,400,000 ms whatever the zone, and "90" fails the HH:mm:ss parse
	 * and gives 90,000 ms. Text that is neither form throws NumberFormatException.
	 */
	public static Long getTimeMiliseconds(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
		Date date = null;
		try {
			date = (Date) sdf.parse(time);
		} catch (ParseException e) {
			// Not in HH:mm:ss form, so the value is taken as seconds
			return Long.parseLong(time) * 1000;
		}
		// The parse is in local time on the epoch day, so that day's zone offset is added back to
		// get a plain duration.
		return date.getTime() + getTimeZoneOffsetMilliseconds();
	}

	public static String getTimerString(String mills, boolean isDaysTimer) {
		long millis = Long.parseLong(mills);
		return getTimerString(millis, isDaysTimer);
	}

	/**
	 * Example: 90,061,000 ms is 1 day, 1 h, 1 min and 1 s. With isDaysTimer true the days fold
	 * into the hours, giving 25:01:01. With false the result is the day count and the localized
	 * days word, then 01:01:01.
	 */
	public static String getTimerString(long mills, boolean isDaysTimer) {
		StringBuilder str = new StringBuilder();
		String res;
		long days = mills / MILLIS_PER_DAY;
		mills = mills % MILLIS_PER_DAY;
		long hours = mills / MILLIS_PER_HOUR;
		mills = mills % MILLIS_PER_HOUR;
		long minutes = mills / MILLIS_PER_MINUTE;
		mills = mills % MILLIS_PER_MINUTE;
		long seconds = mills / MILLIS_PER_SECOND;

		if (days > 0 && !isDaysTimer) {
			str.append(days);
			res = App.getInstance().getString(R.string.io_common_words_str_days);
			str.append(" ").append(res).append(" ");
		}
		if (isDaysTimer) {
			hours = hours + 24 * days;
		}
		res = (String.format("%02d:%02d:%02d", hours, minutes, seconds));
		str.append(res);
		return str.toString();
	}

	/**
	 * Only whole hours are kept, zero-padded to three digits: 7,200,000 ms gives "002" followed by
	 * the localized hours word.
	 */
	public static String getHoursString(long mills, Context cx) {
		long hours = mills / MILLIS_PER_HOUR;
		String res = String.format("%03d %s", hours,
				cx.getResources().getString(R.string.io_common_words_str_hours));
		return res;

	}

	/**
	 * Parses DATE_FORMAT text. Only when under a day has passed is the input replaced by an
	 * English minutes or hours phrase; otherwise the original string is returned.
	 */
	public static String getTimePassed(String date) {
		String result = new String(date);

		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);

		Date d;
		try {
			d = formatter.parse(date);

			Date currentDate = new Date();
			long differencee = currentDate.getTime() - d.getTime();

			long diffDays = differencee / (24 * 60 * 60 * 1000);
			if (diffDays == 0) {
				diffDays = differencee % (24 * 60 * 60 * 1000);

				// Example: 90 minutes gives hours 1 and minutes 30, shown as "1 hour ago"; the
				// minutes appear only when under an hour has passed.
				long hours = diffDays / (60 * 60 * 1000);
				diffDays = differencee % (60 * 60 * 1000);
				long minutes = diffDays / (60 * 1000);
				if (hours == 0) {
					if (minutes == 1) {
						result = "1 minute ago";
					} else {
						result = "" + minutes + " minutes ago";
					}
				} else if (hours == 1) {
					result = "1 hour ago";
				} else {
					result = "" + hours + " hours ago";
				}

			}
		} catch (ParseException e) {
			e.printStackTrace();
			return result;
		}

		return result;
	}

	/**
	 * Shows HH:mm when the message has the current year and day of year in the default zone,
	 * otherwise dd.MM.yyyy. Unparseable text comes back unchanged.
	 */
	public static String getMessageTimePassed(String date) {
		String result = new String(date);

		SimpleDateFormat formatter = new SimpleDateFormat(MSG_DATE_FORMAT);

		Date mesageDate;
		try {
			mesageDate = formatter.parse(date);
			Calendar mesageDateCalendar = Calendar.getInstance();
			mesageDateCalendar.setTime(mesageDate);

			Calendar todayCalendar = Calendar.getInstance();

			boolean sameYear = hasEqualFields(mesageDateCalendar,
					todayCalendar, Calendar.YEAR);
			boolean sameDay = hasEqualFields(mesageDateCalendar,
					todayCalendar, Calendar.DAY_OF_YEAR);
			if (sameYear && sameDay) {
				formatter = new SimpleDateFormat(TIME_FORMAT_SHORT);
				result = formatter.format(mesageDate);
			} else {
				formatter = new SimpleDateFormat(DAY_FORMAT);
				result = formatter.format(mesageDate);
			}
		} catch (ParseException pe) {
			pe.printStackTrace();
		}

		return result;
	}

	private static boolean hasEqualFields(Calendar mesageDate,
			Calendar todayDate, int field) {
		return mesageDate.get(field) == todayDate.get(field);
	}

	/**
	 * The divisions are integer, so each part is truncated before Math.round sees it. For example,
	 * 3,725,000 ms gives 1:02:05, with the hours left unpadded. Text outside int range throws
	 * NumberFormatException.
	 */
	public static String getTimePassedInHours(String miliseconds) {
		String pmTime = "";

		int i = Integer.parseInt(miliseconds);
		int seconds = Math.round(i / 1000) % 60;
		int minutes = Math.round(i / 60000) % 60;
		int hours = Math.round(i / 3600000);
		pmTime = hours + ":"
				+ (minutes < 10 ? '0' + Integer.toString(minutes) : Integer
						.toString(minutes)) + ":"
				+ (seconds < 10 ? '0' + Integer.toString(seconds) : Integer
						.toString(seconds));
		return pmTime;
	}
}
