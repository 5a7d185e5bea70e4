/*
 * Same as SCR1287 except for uid 1366 and navigate, which returns to the province list screen
 * 1365.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.utils.LogUtils;

public class SCR1366 extends SCR1287 {

	private static final String TAG = LogUtils.makeLogTag("SCR1366");

	@Override
	public void navigate() {
		App.navigate(1365);
	}

	@Override
	protected String getUid() {
		return "1366";
	}

}
