/*
 * Subclass of BaseCmdHelper with a private log tag and no methods.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1484 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1484");
}
