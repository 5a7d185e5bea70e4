/*
 * Inherits all behaviour from CMD1242 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1341 extends CMD1242 {
	private static final String TAG = LogUtils.makeLogTag("CMD1341");
}
