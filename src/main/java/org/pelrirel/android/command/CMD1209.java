/*
 * Fixes build type 8 and command id 1209 for the inherited BarracksUpgrade methods; doUpgrade
 * hands on its arguments in the order to, from, amount.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.BarracksUpgrade;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1209 extends BarracksUpgrade {

    private static final String TAG = LogUtils.makeLogTag("CMD1209");

    public static void doLoad(Screen sender) {
        doLoadParent(sender, "8", "1209");
    }

    public static void doUpgrade(Screen sender, String from, String to, String amount) {
        doUpgradeParent(sender, "8", to, from, amount, "1209");
    }
}
