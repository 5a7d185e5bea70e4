/*
 * Keeps all of SCR1285's behaviour and changes only the screen uid to 1364.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.utils.LogUtils;

public class SCR1364 extends SCR1285 {
	private static final String TAG = LogUtils.makeLogTag("SCR1364");

	@Override
	protected String getUid() {
		return "1364";
	}

}
