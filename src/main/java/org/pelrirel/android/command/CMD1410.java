/*
 * Reuses CMD1188 as command 1410, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1410 extends CMD1188 {
	private static final String TAG = LogUtils.makeLogTag("CMD1410");
}
