/*
 * Reads, writes and removes string values in the application's default shared preferences. It also
 * keeps a lasting identifier, built once from the device's Android ID or, failing that, from
 * random bits.
 */
package org.pelrirel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.math.BigInteger;
import java.util.Random;

import org.pelrirel.android.App;

public class SharedPreferencesUtils {

    public static String getBid() {
        String bid = getString("bid_cookie_value", null);
        // Only the first call computes the identifier; storing it under the same key makes later
        // calls, and later app runs, return the same value.
        if (bid == null) {
            String androidId = Settings.Secure.getString(App.getInstance()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null id or one fixed value is not used; any other id is read as hex and rewritten
            // in decimal, so "ff" would become "255".
            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                bid = new BigInteger(androidId, 16).toString();
            } else {
                // The fallback is a random non-negative number below 2^64, written in decimal.
                bid = new BigInteger(64, new Random()).toString();
            }
            setString("bid_cookie_value", bid);
        }
        return bid;

    }

    public static String getString(String preference, String defValue) {
        Context context = App.getInstance().getApplicationContext();
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        String result = sp.getString(preference, defValue);
        return result;
    }

    public static void setString(String preference, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                App.getInstance().getApplicationContext()).edit();
        editor.putString(preference, value);
        // commit writes to storage synchronously before returning.
        editor.commit();
    }

    public static void removeString(String preference) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                App.getInstance().getApplicationContext()).edit();
        editor.remove(preference);
        editor.commit();
    }
}
