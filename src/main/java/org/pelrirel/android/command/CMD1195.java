/*
 * Sends command 1195 requests. load carries only uid and cmd, while infiltrateInCapital also adds
 * a playerId argument. Each method prepares the screen before it builds its parameters.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * espionageAll-1195
 * 
 */
public class CMD1195 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1195");

    @CommandMethod("espionageAll-1195.json")
    public static void doLoad(Screen screen) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1195");
        p.put("cmd", "load");
        sendCommand("1195", p);
    }

    public static void infiltrateInCapital(Screen screen, String playerId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1195");
        p.put("cmd", "infiltrateInCapital");
        // playerId is added as given, with no null or empty check.
        p.putArg("playerId", playerId);
        sendCommand("1199", p);
    }
}
