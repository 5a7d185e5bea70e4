/*
 * Inherits all behaviour from CMD1255 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1354 extends CMD1255 {
	private static final String TAG = LogUtils.makeLogTag("CMD1354");
}
