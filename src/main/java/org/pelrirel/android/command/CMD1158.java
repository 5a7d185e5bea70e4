/*
 * Sends one request, command id and uid "1158" with cmd "load", for the alliance statistics. It
 * takes no arguments beyond the target screen, which is passed to prepare first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1158 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1158");

    @CommandMethod("allianceStatistics.json")
    public static void doLoad(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1158");
        params.put("cmd", "load");
        sendCommand("1158", params);
    }
}
