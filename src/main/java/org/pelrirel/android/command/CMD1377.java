/*
 * Inherits all behaviour from CMD1157 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1377 extends CMD1157 {
	private static final String TAG = LogUtils.makeLogTag("CMD1377");
}
