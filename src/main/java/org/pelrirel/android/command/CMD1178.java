/*
 * Sends personal mission requests under command id "1178". doLoad sends uid "1178" and cmd "load".
 * doNow sends cmd "fastMove" with the id, pay and mission type. backArmy sends cmd "backArmy" with
 * the id and back value.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1178 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1178");

    @CommandMethod("missionsPersonal.json")
    public static void doLoad(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1178");
        params.put("cmd", "load");
        sendCommand("1178", params);
    }

    /**
     * id, pay and missionType are all strings, sent as given under keys of the same names with no
     * checking here.
     */
    public static void doNow(Screen target, String id, String pay, String missionType) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("cmd", "fastMove");
        params.putArg("id", id);
        params.putArg("pay", pay);
        params.putArg("missionType", missionType);
        sendCommand("1178", params);
    }

    /**
     * The same request shape, cmd "backArmy" with "id" and "back", is also sent by CMD1179 and by
     * CMD1180's doReturn, each under its own command id.
     */
    public static void backArmy(Screen target, String id, String back) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("cmd", "backArmy");
        params.putArg("id", id);
        params.putArg("back", back);
        sendCommand("1178", params);

    }
}
