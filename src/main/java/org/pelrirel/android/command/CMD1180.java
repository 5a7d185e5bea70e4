/*
 * Sends requests about one mission, identified by the caller's id, with uid "1180". doLoad, spy
 * and doReturn go out under command id "1180", and spy is routed through the private doAction
 * helper, which takes the cmd string. doNow sends cmd "fastMove" under command id "1178", the same
 * id that CMD1178's doNow uses.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1180 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1180");

    public static void doLoad(Screen target, String id) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1180");
        params.put("cmd", "load");
        params.putArg("id", id);
        sendCommand("1180", params);

    }

    public static void spy(Screen target, String id) {
        // Passes "spy" as the cmd to doAction, so the request carries uid "1180", cmd "spy" and
        // the id.
        doAction(target, "spy", id);
    }

    public static void doReturn(Screen target, String id, String back) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1180");
        params.put("cmd", "backArmy");
        params.putArg("id", id);
        params.putArg("back", back);
        sendCommand("1180", params);

    }

    /**
     * Shared builder for requests that need only a cmd name and an id. A new action of that shape
     * can call it with its own cmd string.
     */
    private static void doAction(Screen target, String action, String id) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1180");
        params.put("cmd", action);
        params.putArg("id", id);
        sendCommand("1180", params);

    }

    public static void doNow(Screen target, String id, String pay, String missionType) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1180");
        params.put("cmd", "fastMove");
        params.putArg("id", id);
        params.putArg("pay", pay);
        params.putArg("missionType", missionType);
        sendCommand("1178", params);
    }
}
