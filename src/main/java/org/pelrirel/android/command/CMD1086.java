/*
 * Declares only a log tag and adds no command methods of its own.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1086 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1086");
}
