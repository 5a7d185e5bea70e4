/*
 * Sends the settings home requests under command id and uid "1164", which differ only in cmd:
 * "load", "logout" or "startIncognito". None of them adds arguments, and each passes the target
 * screen to prepare before building its parameters.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1164 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1164");

    @CommandMethod("settingsHome - 1164.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1164");
        params.put("cmd", "load");
        sendCommand("1164", params);
    }

    public static void logout(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1164");
        params.put("cmd", "logout");
        sendCommand("1164", params);
    }

    /**
     * Like logout, and unlike doLoad, this method has no CommandMethod annotation naming a JSON
     * file.
     */
    public static void startIncognito(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1164");
        params.put("cmd", "startIncognito");
        sendCommand("1164", params);
    }
}
