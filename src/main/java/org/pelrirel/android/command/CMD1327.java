/*
 * Adds no methods of its own; its behaviour comes from CMD1188.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1327 extends CMD1188 {

    private static final String TAG = LogUtils.makeLogTag("CMD1327");

}
