/*
 * Reuses CMD1198 as command 1419, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1419 extends CMD1198 {
    private static final String TAG = LogUtils.makeLogTag("CMD1419");

}
