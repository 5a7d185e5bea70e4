/*
 * Inherits all behaviour from CMD1156 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1376 extends CMD1156 {
	private static final String TAG = LogUtils.makeLogTag("CMD1376");
}
