/*
 * Reuses CMD1195 as command 1416, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1416 extends CMD1195 {

    private static final String TAG = LogUtils.makeLogTag("CMD1416");

}
