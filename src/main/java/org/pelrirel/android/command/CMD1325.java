/*
 * Adds no methods of its own; its behaviour comes from CMD1157.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1325 extends CMD1157 {

    private static final String TAG = LogUtils.makeLogTag("CMD1325");

}
