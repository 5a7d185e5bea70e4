/*
 * Sends one request, command id and uid "1175" with cmd "load", for the babysitter log. It takes
 * only the target screen, which is passed to prepare before sending.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1175 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1175");

    @CommandMethod("settingsBabysitterLog - 1175.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1175");
        params.put("cmd", "load");
        sendCommand("1175", params);
    }
}
