/*
 * Sends one load request for army donation results, with command id and uid "1160" and cmd "load".
 * The caller's userId is passed as the "userId" argument after prepare runs on the target screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1160 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1160");

    @CommandMethod("allianceArmyDonationsResult - 1160.json")
    public static void doLoad(Screen target, String userId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1160");
        params.put("cmd", "load");
        params.putArg("userId", userId);
        sendCommand("1160", params);
    }
}
