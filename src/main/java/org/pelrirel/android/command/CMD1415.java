/*
 * Reuses CMD1194 as command 1415, adding only a private log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1415 extends CMD1194 {

    private static final String TAG = LogUtils.makeLogTag("CMD1415");

}
