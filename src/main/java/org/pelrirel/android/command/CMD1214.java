/*
 * Fixes build type 7 and command id 1214, and passes them with the load and recruit arguments to
 * the inherited BarracksRecruit methods. It mirrors CMD1203, which uses type 8.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.BarracksRecruit;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1214 extends BarracksRecruit {

    private static final String TAG = LogUtils.makeLogTag("CMD1214");

    public static void doLoad(Screen sender) {
        doLoadParent(sender, "7", "1214");
    }

    public static void recruit(Screen sender, String type, String amount) {
        recruitParent(sender, "7", type, amount, "1214");
    }
}
