/*
 * Inherits all behaviour from CMD1243 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1346 extends CMD1243 {
	private static final String TAG = LogUtils.makeLogTag("CMD1346");
}
