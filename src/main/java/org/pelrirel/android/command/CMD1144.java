/*
 * Declares only a log tag; its callable methods are those inherited from CMD1116.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1144 extends CMD1116 {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1144");
}
