/*
 * Sends the load command for 1183: it prepares the given screen, then sets uid 1183 and cmd load
 * and submits the parameters under id 1183.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1183 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1183");

    @CommandMethod("moveArmyCurrent.json")
    public static void doLoad(Screen sender) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1183");
        p.put("cmd", "load");
        sendCommand("1183", p);
    }
}
