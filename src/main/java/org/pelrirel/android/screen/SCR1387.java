/*
 * Keeps all of SCR1413's behaviour and changes only the uid it reports, to 1191.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.utils.LogUtils;

public class SCR1387 extends SCR1413 {

	private static final String TAG = LogUtils.makeLogTag("SCR1387");
	
	@Override
	protected String getUid() {
		return "1191";
	}
}
