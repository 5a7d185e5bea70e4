/*
 * Reuses CMD1199 as command 1420, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1420 extends CMD1199 {

    private static final String TAG = LogUtils.makeLogTag("CMD1420");

}
