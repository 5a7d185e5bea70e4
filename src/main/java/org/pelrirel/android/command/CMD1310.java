/*
 * Adds no methods of its own; its behaviour comes from CMD1126.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1310 extends CMD1126 {

    private static final String TAG = LogUtils.makeLogTag("CMD1310");

}
