/*
 * Inherits all behaviour from CMD1200 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1395 extends CMD1200 {
	private static final String TAG = LogUtils.makeLogTag("CMD1395");
}
