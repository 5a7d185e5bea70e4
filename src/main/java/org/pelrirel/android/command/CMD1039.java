/*
 * Declares only a log tag and inherits all of its behaviour from CMD1112.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1039 extends CMD1112 {

	private static final String TAG = LogUtils.makeLogTag("CMD1039");

}
