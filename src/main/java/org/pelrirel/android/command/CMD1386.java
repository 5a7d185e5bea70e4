/*
 * Inherits all behaviour from CMD1116 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1386 extends CMD1116 {
	private static final String TAG = LogUtils.makeLogTag("CMD1386");
}
