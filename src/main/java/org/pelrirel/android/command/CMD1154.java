/*
 * Sends one load request for the alliance colonies list, with command id and uid "1154" and cmd
 * "load". The caller's userId is passed as the "userId" argument after prepare runs on the target
 * screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1154 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1154");

    @CommandMethod("allianceColoniesList - 1154.json")
    public static void doLoad(Screen target, String userId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1154");
        params.put("cmd", "load");
        params.putArg("userId", userId);
        sendCommand("1154", params);
    }
}
