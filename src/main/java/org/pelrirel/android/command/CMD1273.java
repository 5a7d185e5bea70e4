/*
 * Inherits every static method from CMD1269, so its requests still carry id 1269.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1273 extends CMD1269 {

    private static final String TAG = LogUtils.makeLogTag("CMD1273");
}
