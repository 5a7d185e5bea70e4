/*
 * ProvinceDialogScreen variant whose only override reports the uid "1012".
 */
package org.pelrirel.android.screen;

public class SCR1012 extends ProvinceDialogScreen {

    @Override
    protected String getUid() {
        return "1012";
    }

}
