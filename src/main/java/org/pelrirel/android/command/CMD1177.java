/*
 * Sends one request, command id and uid "1177" with cmd "load", tied through CommandMethod to
 * "endRealm.json". Only the target screen is needed, and prepare runs on it first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1177 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1177");

    @CommandMethod("endRealm.json")
    public static void doLoad(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1177");
        params.put("cmd", "load");
        sendCommand("1177", params);

    }
}
