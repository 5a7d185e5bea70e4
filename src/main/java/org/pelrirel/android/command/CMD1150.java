/*
 * Sends the alliance poll requests with uid "1150": doLoad sends cmd "load" and doRemove sends cmd
 * "remove". Each first passes the target screen to prepare and then builds a new CommandParams,
 * and neither takes arguments beyond the screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1150 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1150");

    /*
     * Load current alliance poll results
     */
    @CommandMethod("alliancePollsCurrentResults - 1150.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1150");
        params.put("cmd", "load");
        sendCommand("1150", params);
    }

    /*
     * Remove the current poll from the alliance
     */
    public static void doRemove(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1150");
        params.put("cmd", "remove");
        // The command id passed here is "1149", while the uid entry above is "1150".
        sendCommand("1149", params);
    }
}
