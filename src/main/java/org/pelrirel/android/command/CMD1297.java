/*
 * Calls prepare on the screen, then sends command 1297's load request with uid 1297, cmd load and
 * the given user id passed through putArg as userId.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1297 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1297");

    public static void doLoad(Screen screen, String userId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1297");
        cmd.put("cmd", "load");
        cmd.putArg("userId", userId);
        sendCommand("1297", cmd);
    }
}
