/*
 * Screen with uid 1135; all other behaviour is inherited from BuildScreenInfoDialog.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.utils.LogUtils;

public class SCR1135 extends BuildScreenInfoDialog {

	private static final String TAG = LogUtils.makeLogTag("SCR1135");

	@Override
	protected String getUid() {
		return "1135";
	}

}
