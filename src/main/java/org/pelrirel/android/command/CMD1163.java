/*
 * Sends quest requests under command id and uid "1163", each keyed by the caller's id sent as
 * "questId". doLoad fetches one quest's details, and doCollect sends cmd "collect" with the reward
 * id as "rewardId".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1163 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1163");

    @CommandMethod("questDetails.json")
    public static void doLoad(Screen target, String id) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1163");
        params.put("cmd", "load");
        params.putArg("questId", id);
        sendCommand("1163", params);
    }

    /**
     * Builds a fresh CommandParams of its own, so it does not reuse the parameters built by
     * doLoad.
     */
    public static void doCollect(Screen target, String id, String rewardId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1163");
        params.put("cmd", "collect");
        params.putArg("questId", id);
        params.putArg("rewardId", rewardId);
        sendCommand("1163", params);
    }

}
