/*
 * Exposes CMD1207's static training commands unchanged, so calls still send command 1207.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1218 extends CMD1207 {

    private static final String TAG = LogUtils.makeLogTag("CMD1218");
}
