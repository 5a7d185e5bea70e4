/*
 * Adds no methods of its own; its behaviour comes from CMD1195.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.utils.LogUtils;

public class CMD1334 extends CMD1195 {

    private static final String TAG = LogUtils.makeLogTag("CMD1334");

}
