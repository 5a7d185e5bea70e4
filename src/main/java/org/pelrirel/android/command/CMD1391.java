package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1391 extends CMD1116 {
	/**
	 * Behavior is inherited from CMD1116 (SCR1391 is an alliance search); only the log tag differs.
	 */
	private static final String TAG = LogUtils.makeLogTag("CMD1391");
}
