/*
 * Subclass of CMD1177 that adds only a private log tag and no methods.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1461 extends CMD1177 {
	private static final String TAG = LogUtils.makeLogTag("CMD1461");
}
