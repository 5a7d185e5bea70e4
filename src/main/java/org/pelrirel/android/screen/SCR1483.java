/*
 * InfoDialog that adds only its screen uid, 1483.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.dialog.InfoDialog;

public class SCR1483 extends InfoDialog {
    @Override
    protected String getUid() {
        return "1483";
    }
}
