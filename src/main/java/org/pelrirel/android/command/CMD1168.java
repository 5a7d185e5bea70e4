/*
 * Sends blocklist settings requests under command id "1168". doLoad loads the list with uid "1168"
 * and cmd "load". removeFromBlocklist sends cmd "remove" with the user id as "userId", and that is
 * the only argument it sends.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1168 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1168");

    @CommandMethod("settingsBlocklist - 1168.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1168");
        params.put("cmd", "load");
        sendCommand("1168", params);
    }

    public static void removeFromBlocklist(Screen target, String userId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("cmd", "remove");
        params.putArg("userId", userId);
        sendCommand("1168", params);

    }
}
