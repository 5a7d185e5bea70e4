/*
 * Reuses CMD1200 as command 1421, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1421 extends CMD1200 {

	private static final String TAG = LogUtils.makeLogTag("CMD1421");
	
}
