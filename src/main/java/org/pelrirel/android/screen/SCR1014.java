/*
 * ProvinceDialogScreen variant whose only override reports the uid "1014".
 */
package org.pelrirel.android.screen;

public class SCR1014 extends ProvinceDialogScreen {

    @Override
    protected String getUid() {
        return "1014";
    }

}
