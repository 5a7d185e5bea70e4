/*
 * Reuses CMD1116 as command 1412, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1412 extends CMD1116 {
    private static final String TAG = LogUtils.makeLogTag("CMD1412");

}
