/*
 * Inherits all behaviour from CMD1297 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1369 extends CMD1297 {
	private static final String TAG = LogUtils.makeLogTag("CMD1369");
}
