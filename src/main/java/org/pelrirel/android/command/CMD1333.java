/*
 * Adds no methods of its own; its behaviour comes from CMD1194.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1333 extends CMD1194 {

    private static final String TAG = LogUtils.makeLogTag("CMD1333");

}
