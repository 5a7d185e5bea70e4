/*
 * Exposes the static command helpers of CMD1157 under this class name, adding only a log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1186 extends CMD1157 {

    private static final String TAG = LogUtils.makeLogTag("CMD1186");
}
