/*
 * Adds no methods of its own; its behaviour comes from CMD1055.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1311 extends CMD1055 {

    private static final String TAG = LogUtils.makeLogTag("CMD1311");
}
