/*
 * Reuses CMD1197 as command 1418, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1418 extends CMD1197 {

    private static final String TAG = LogUtils.makeLogTag("CMD1418");

}
