/*
 * Adds no methods of its own; its behaviour comes from CMD1184.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1323 extends CMD1184 {

    private static final String TAG = LogUtils.makeLogTag("CMD1323");

}
