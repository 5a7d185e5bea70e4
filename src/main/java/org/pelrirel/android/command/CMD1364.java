/*
 * Inherits all behaviour from CMD1285 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1364 extends CMD1285 {
	private static final String TAG = LogUtils.makeLogTag("CMD1364");
}
