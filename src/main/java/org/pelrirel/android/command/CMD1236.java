/*
 * Adds only a log tag, so all behaviour is inherited from CMD1207.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1236 extends CMD1207 {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1236");
}
