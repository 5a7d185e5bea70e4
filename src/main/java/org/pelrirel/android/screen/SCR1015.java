/*
 * ProvinceDialogScreen variant whose only override reports the uid "1015".
 */
package org.pelrirel.android.screen;

public class SCR1015 extends ProvinceDialogScreen {

    @Override
    protected String getUid() {
        return "1015";
    }

}
