/*
 * ProvinceDialogScreen variant whose only override reports the uid "1017".
 */
package org.pelrirel.android.screen;

public class SCR1017 extends ProvinceDialogScreen {

    @Override
    protected String getUid() {
        return "1017";
    }

}
