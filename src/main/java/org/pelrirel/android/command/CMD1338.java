/*
 * Inherits all behaviour from CMD1199 unchanged, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

/**
 *         Construction
 */
public class CMD1338 extends CMD1199 {

	private static final String TAG = LogUtils.makeLogTag("CMD1338");
}
