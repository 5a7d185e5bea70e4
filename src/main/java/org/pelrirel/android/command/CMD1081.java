/*
 * Declares only a log tag and inherits everything else from BaseCmdHelper.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1081 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1081");

}
