/*
 * Exposes the static command helpers of CMD1156 under this class name, adding only a log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1185 extends CMD1156 {

    private static final String TAG = LogUtils.makeLogTag("CMD1185");
}
