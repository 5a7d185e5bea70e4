/*
 * Adds no methods of its own; its behaviour comes from CMD1191.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1331 extends CMD1191 {

    private static final String TAG = LogUtils.makeLogTag("CMD1331");

}
