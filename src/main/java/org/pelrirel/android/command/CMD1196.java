/*
 * Exposes the static command helpers of CMD1112 under this class name, adding only a log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1196 extends CMD1112 {

    private static final String TAG = LogUtils.makeLogTag("CMD1196");
}
