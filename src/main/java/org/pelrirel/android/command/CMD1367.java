/*
 * Inherits all behaviour from CMD1295 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1367 extends CMD1295 {
	private static final String TAG = LogUtils.makeLogTag("CMD1367");
}
