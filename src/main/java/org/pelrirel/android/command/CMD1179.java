/*
 * Sends mission requests under command id "1179": doLoad with uid "1179" and cmd "load", and
 * backArmy with cmd "backArmy" plus the id and back value. doLoad carries the same
 * "missionsPersonal.json" CommandMethod name as CMD1178's doLoad.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1179 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1179");

    @CommandMethod("missionsPersonal.json")
    public static void doLoad(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1179");
        params.put("cmd", "load");
        sendCommand("1179", params);
    }

    public static void backArmy(Screen target, String id, String back) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("cmd", "backArmy");
        params.putArg("id", id);
        params.putArg("back", back);
        sendCommand("1179", params);

    }
}
