/*
 * Declares a CMD1112 subclass that adds only its own log tag.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1173 extends CMD1112 {

    private static final String TAG = LogUtils.makeLogTag("CMD1173");

}
