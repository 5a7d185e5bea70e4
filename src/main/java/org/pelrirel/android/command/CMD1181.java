/*
 * Sends command center requests with uid "1181". doLoad sends cmd "load" under command id "1181",
 * and repairFortress sends cmd "repair_fortress" under command id "1242". Neither adds arguments,
 * and both pass the target screen to prepare first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1181 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1181");

    @CommandMethod("commandCenterHome.json")
    public static void doLoad(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1181");
        params.put("cmd", "load");
        sendCommand("1181", params);

    }

    public static void repairFortress(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1181");
        params.put("cmd", "repair_fortress");
        sendCommand("1242", params);
    }
}
