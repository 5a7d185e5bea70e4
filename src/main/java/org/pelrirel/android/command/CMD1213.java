/*
 * Exposes CMD1202's static load unchanged, so calls still send command 1202.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1213 extends CMD1202 {

    private static final String TAG = LogUtils.makeLogTag("CMD1213");
}
