package org.pelrirel.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Utility class for all connections logic
 */
public class ConnectionUtils {

	
	private ConnectionUtils() {
		// hide public constructor
	}

	/**
	 * Check for an active connected or connecting connection
	 * @param ctx {@link Context} 
	 * @return True if the device has an active internet connection or is connecting to it, false otherwise!
	 */
	public static boolean isConnectedOrConnecting(Context ctx) {
		NetworkInfo info = getActiveNetworkInfo(ctx);
		// True while still connecting. isConnected is the stricter check.
		return info != null && info.isConnectedOrConnecting();
	}

	private static NetworkInfo getActiveNetworkInfo(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null when there is no default network, which is why both callers check for null.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info;
	}
	
	/**
	 * Check for an active connected connection
	 * @param ctx {@link Context} 
	 * @return True if the device has an active internet connection, false otherwise!
	 */
	public static boolean isConnected(Context ctx) {
		NetworkInfo info = getActiveNetworkInfo(ctx);
		return info != null && info.isConnected();
	}
}
