/*
 * Reuses CMD1243 as command 1424, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1424 extends CMD1243 {
    private static final String TAG = LogUtils.makeLogTag("CMD1424");

}
