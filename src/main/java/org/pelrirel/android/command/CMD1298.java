/*
 * Calls prepare on the screen, then sends command 1298's load request with uid 1298 and cmd load
 * and no arguments.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1298 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1298");

    /**
     * The CommandMethod annotation attaches a JSON file name to this method.
     */
    @CommandMethod("tavernCurrentTickets.json")
    public static void doLoad(Screen view) {
        prepare(view);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1298");
        cmd.put("cmd", "load");
        sendCommand("1298", cmd);
    }
}
