/*
 * Inherits all behaviour from CMD1191 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1387 extends CMD1191 {
	private static final String TAG = LogUtils.makeLogTag("CMD1387");
}
