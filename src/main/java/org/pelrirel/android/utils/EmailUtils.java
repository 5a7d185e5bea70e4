package org.pelrirel.android.utils;

import android.util.Patterns;

/**
 * Local e-mail checks made before an address is sent to the server.
 */
public class EmailUtils {

	private EmailUtils() {
		// hide public constructor
	}

	/**
	 * @return True if the text has the form of an e-mail address, false otherwise (also for null)
	 */
	public static boolean isValidMail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
