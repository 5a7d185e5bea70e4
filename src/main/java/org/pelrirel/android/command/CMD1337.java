/*
 * Inherits all behaviour from CMD1198 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

/**
 *         Research
 */
public class CMD1337 extends CMD1198 {

	private static final String TAG = LogUtils.makeLogTag("CMD1337");
}
