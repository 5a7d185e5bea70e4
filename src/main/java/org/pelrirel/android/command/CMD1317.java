/*
 * Calls prepare on the screen, then sends a load for command 1317 with uid 1317 and the realm
 * passed through putArg; the CommandMethod annotation attaches a JSON file name.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1317 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1317");

    @CommandMethod("battlesOfTheDay - 1484.json")
    public static void doLoad(Screen screen, String realm) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1317");
        cmd.put("cmd", "load");
        cmd.putArg("realm", realm);
        sendCommand("1317", cmd);
    }
}
