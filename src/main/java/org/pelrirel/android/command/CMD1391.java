package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1391 extends CMD1112 {
	/**
	 * Behavior is inherited from CMD1112; only the log tag differs.
	 */
	private static final String TAG = LogUtils.makeLogTag("CMD1391");
}
