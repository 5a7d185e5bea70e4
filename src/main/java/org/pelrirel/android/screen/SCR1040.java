/*
 * Reuses the SCR1039 player list but loads it through CMD1040 with the alliance id from the
 * arguments, or null without them.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.command.CMD1040;
import org.pelrirel.android.utils.LogUtils;

public class SCR1040 extends SCR1039 {

	private static final String TAG = LogUtils.makeLogTag("SCR1040");

	@Override
	protected void onLoad() {
		String alliance_id = null;
		Bundle args = getArguments();
		if (args != null) {
			alliance_id = args.getString(P_ALLIANCE_ID);
		}
		CMD1040.doLoad(this, alliance_id);
	}

	@Override
	protected String getUid() {
		return "1040";
	}

}
