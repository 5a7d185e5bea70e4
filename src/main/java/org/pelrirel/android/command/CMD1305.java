/*
 * Calls prepare on the screen, then sends a load request for command 1305 with uid 1305 and cmd
 * load; the CommandMethod annotation attaches a JSON file name.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1305 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1305");

    @CommandMethod("famsAllProvinces.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1305");
        cmd.put("cmd", "load");
        sendCommand("1305", cmd);
    }
}
