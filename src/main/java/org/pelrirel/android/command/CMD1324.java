/*
 * Adds no methods of its own; its behaviour comes from CMD1156.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1324 extends CMD1156 {

    private static final String TAG = LogUtils.makeLogTag("CMD1324");

}
