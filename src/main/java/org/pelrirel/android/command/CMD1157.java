/*
 * Sends colony relief requests under command id and uid "1157". doLoad loads with both a colony id
 * and a user id, and doRecall sends cmd "recall" for one army of a user.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1157 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1157");

    @CommandMethod("allianceColoniesRelief - 1157.json")
    public static void doLoad(Screen target, String coloniesId, String userId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1157");
        params.put("cmd", "load");
        // The parameter named coloniesId is sent under the key "colonyId".
        params.putArg("colonyId", coloniesId);
        params.putArg("userId", userId);
        sendCommand("1157", params);
    }

    public static void doRecall(Screen target, String userId, String colonyId, String armyId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1157");
        params.put("cmd", "recall");
        params.putArg("userId", userId);
        params.putArg("armyId", armyId);
        // colonyId is optional here: when it is null the "colonyId" argument is left out, and only
        // userId and armyId go with the recall.
        if (colonyId != null) {
            params.putArg("colonyId", colonyId);
        }
        sendCommand("1157", params);
    }
}
