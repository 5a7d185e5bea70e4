/*
 * Adds no methods of its own; its behaviour comes from CMD1197.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1336 extends CMD1197 {

    private static final String TAG = LogUtils.makeLogTag("CMD1336");

}
