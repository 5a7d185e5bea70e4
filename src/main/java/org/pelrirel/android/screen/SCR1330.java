/*
 * Opened by SCR1327's next step; it reuses SCR1191 as it is and reports uid "1191".
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.utils.LogUtils;

public class SCR1330 extends SCR1191 {
    private static final String TAG = LogUtils.makeLogTag("SCR1330");

    @Override
    protected String getUid() {
        return "1191";
    }
}
