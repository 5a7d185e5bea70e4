/*
 * Declares only a log tag, so its callers use the static methods inherited from CMD1243.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1252 extends CMD1243 {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1252");
}
