/*
 * Calls prepare on the screen, then sends a load with uid 1309 and an allianceId argument, passing
 * 1125 as the command key to sendCommand.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1309 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1309");

    public static void doLoad(Screen screen, String allianceId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1309");
        cmd.put("cmd", "load");
        cmd.putArg("allianceId", allianceId);
        sendCommand("1125", cmd);
    }
}
