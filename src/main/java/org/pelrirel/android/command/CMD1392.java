/*
 * Inherits all behaviour from CMD1197 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1392 extends CMD1197 {
	private static final String TAG = LogUtils.makeLogTag("CMD1392");

}
