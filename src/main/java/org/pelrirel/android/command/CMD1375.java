/*
 * Inherits all behaviour from CMD1305 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1375 extends CMD1305 {
	private static final String TAG = LogUtils.makeLogTag("CMD1375");
}
