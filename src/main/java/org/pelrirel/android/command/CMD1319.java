/*
 * Calls prepare on the screen, then sends command 1319's load request, naming the step under the
 * key action rather than cmd.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1319 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1319");

    public static void doLoad(Screen view) {
        prepare(view);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1319");
        cmd.put("action", "load");
        sendCommand("1319", cmd);
    }
}
