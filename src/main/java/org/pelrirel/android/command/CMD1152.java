/*
 * Sends one request, command id and uid "1152" with cmd "load", for the poll archive. The caller's
 * page string goes in unchanged as the "page" argument, after prepare has been called with the
 * target screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1152 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1152");

    /*
     * Load poll archive details
     */
    @CommandMethod("alliancePollsArchive - 1152.json")
    public static void doLoad(Screen target, String page) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1152");
        params.put("cmd", "load");
        params.putArg("page", page);
        sendCommand("1152", params);
    }
}
