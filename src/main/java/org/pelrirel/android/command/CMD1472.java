/*
 * Subclass of CMD1242 that adds only a private log tag and no methods.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1472 extends CMD1242 {
	private static final String TAG = LogUtils.makeLogTag("CMD1472");
}
