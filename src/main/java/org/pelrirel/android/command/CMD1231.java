/*
 * Declares nothing but a log tag, so all calls run members inherited from CMD1202.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1231 extends CMD1202 {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1231");
}
