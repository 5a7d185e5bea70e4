/*
 * Reuses CMD1137 as command 1450, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1450 extends CMD1137 {
	private static final String TAG = LogUtils.makeLogTag("CMD1450");
}
