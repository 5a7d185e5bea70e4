/*
 * ProvinceDialogScreen variant whose only override reports the uid "1013".
 */
package org.pelrirel.android.screen;

public class SCR1013 extends ProvinceDialogScreen {

    @Override
    protected String getUid() {
        return "1013";
    }

}
