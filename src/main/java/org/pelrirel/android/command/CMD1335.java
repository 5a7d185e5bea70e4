/*
 * Adds no methods of its own; its behaviour comes from CMD1112.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1335 extends CMD1112 {

    private static final String TAG = LogUtils.makeLogTag("CMD1335");

}
