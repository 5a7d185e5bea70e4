/*
 * Sends one load request for command 1267, carrying uid 1267 and action load.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1267 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1267");

    public static void doLoad(Screen screen) {
        // prepare is called with the screen before the new parameter set is filled and sent under
        // id 1267.
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1267");
        params.put("action", "load");
        sendCommand("1267", params);
    }
}
