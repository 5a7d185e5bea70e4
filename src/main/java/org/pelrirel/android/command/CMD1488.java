/*
 * Subclass of CMD1466; its inherited static calls still send command id 1466.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1488 extends CMD1466 {
	private static final String TAG = LogUtils.makeLogTag("CMD1488");
}
