/*
 * Declares a BaseCmdHelper subclass holding only its own log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1159 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1159");

}
