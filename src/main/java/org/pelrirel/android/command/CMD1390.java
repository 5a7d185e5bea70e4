/*
 * Inherits all behaviour from CMD1195 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1390 extends CMD1195 {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1390");
}
