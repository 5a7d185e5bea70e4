/*
 * Subclass of CMD1306 that adds only a private log tag and no methods.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1479 extends CMD1306 {
	private static final String TAG = LogUtils.makeLogTag("CMD1479");
}
