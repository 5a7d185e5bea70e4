/*
 * Inherits all behaviour from CMD1188 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

@SuppressWarnings("unused")
public class CMD1384 extends CMD1188 {
	private static final String TAG = LogUtils.makeLogTag("CMD1384");
}
