/*
 * Reuses CMD1183 as command 1407, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1407 extends CMD1183 {
	
	private static final String TAG = LogUtils.makeLogTag("CMD1407");
	
}
