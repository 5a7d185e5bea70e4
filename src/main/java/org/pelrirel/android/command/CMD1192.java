/*
 * Exposes CMD1191's static commands unchanged, so calls still send command 1191.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1192 extends CMD1191 {

	private static final String TAG = LogUtils.makeLogTag("CMD1192");
}
