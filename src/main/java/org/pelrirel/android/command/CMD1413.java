/*
 * Reuses CMD1191 as command 1413, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1413 extends CMD1191 {

    private static final String TAG = LogUtils.makeLogTag("CMD1413");
}
