/*
 * Sends one load request for a colony's logistic base, with command id and uid "1156" and cmd
 * "load". The caller's colonyId goes in as the "colonyId" argument, and prepare is called on the
 * target screen first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1156 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1156");

    @CommandMethod("allianceColoniesLogisticBase - 1156.json")
    public static void doLoad(Screen target, String colonyId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1156");
        params.put("cmd", "load");
        params.putArg("colonyId", colonyId);
        sendCommand("1156", params);
    }
}
