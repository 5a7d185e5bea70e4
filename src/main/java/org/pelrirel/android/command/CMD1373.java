/*
 * Inherits all behaviour from CMD1303 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1373 extends CMD1303 {
	private static final String TAG = LogUtils.makeLogTag("CMD1373");
}
