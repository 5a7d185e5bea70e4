/*
 * Inherits all behaviour from CMD1194 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1389 extends CMD1194 {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1389");
}
