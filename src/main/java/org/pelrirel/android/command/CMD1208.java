/*
 * Sends command 1208 requests with build type 8 fixed. load carries only the build type. send also
 * adds one unit type and an amount as form data.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * Disband- 1208 cmd helper
 * 
 */
public class CMD1208 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1208");

    public static void doLoad(Screen sender) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1208");
        p.put("cmd", "load");
        p.putArg("buildType", "8");
        sendCommand("1208", p);
    }

    public static void doDisband(Screen sender, String type, String amount) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1208");
        p.put("cmd", "send");
        p.putArg("buildType", "8");
        p.putFormdataArg("vid", type);
        // The amount's field name embeds the type. For example, type 4 with amount 10 gives vid=4
        // and recruit4=10.
        p.putFormdataArg("recruit" + type, amount);
        sendCommand("1208", p);
    }
}
