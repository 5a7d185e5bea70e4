/*
 * Inherits all behaviour from CMD1183 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

/** FO: Details ID 2 */
public class CMD1381 extends CMD1183 {
	private static final String TAG = LogUtils.makeLogTag("CMD1381");
}
