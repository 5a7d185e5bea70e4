/*
 * Bare screen that only supplies its uid, "3003", to the Screen base class.
 */
package org.pelrirel.android.screen;

public class SCR3003 extends Screen {

    @Override
    protected String getUid() {
        return "3003";
    }
}
