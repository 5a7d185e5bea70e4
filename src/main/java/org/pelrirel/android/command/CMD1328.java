/*
 * Calls prepare on the screen, then sends command 1328's load request, naming the step under the
 * key action rather than cmd.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1328 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1328");

    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1328");
        cmd.put("action", "load");
        sendCommand("1328", cmd);
    }
}
