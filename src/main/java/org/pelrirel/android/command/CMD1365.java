/*
 * Inherits all behaviour from CMD1286 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1365 extends CMD1286 {
	private static final String TAG = LogUtils.makeLogTag("CMD1365");
}
