/*
 * Reuses CMD1126 as command 1447, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1447 extends CMD1126 {

    private static final String TAG = LogUtils.makeLogTag("CMD1447");
}
