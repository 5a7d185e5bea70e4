/*
 * Adds only its own log tag; all behaviour comes from CMD1260.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1264 extends CMD1260 {

    private static final String TAG = LogUtils.makeLogTag("CMD1264");
}
