package org.pelrirel.android.utils;

import android.util.Log;

import org.pelrirel.android.BuildConfig;

/**
 * Logging facade over {@link Log}; debug lines are written in debug builds only.
 */
public final class LogUtils {

	private static final String LOG_PREFIX = "pelrirel_";

	private LogUtils() {
		// hide public constructor
	}

	public static String makeLogTag(String str) {
		return LOG_PREFIX + str;
	}

	public static void logD(final String tag, String message) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, message);
		}
	}

	public static void logW(final String tag, String message) {
		Log.w(tag, message);
	}

	public static void logW(final String tag, String message, Throwable cause) {
		Log.w(tag, message, cause);
	}

	public static void logE(final String tag, String message) {
		Log.e(tag, message);
	}

	public static void logE(final String tag, String message, Throwable cause) {
		Log.e(tag, message, cause);
	}
}
