/*
 * Sends one load request for command 1276, carrying uid 1276 and action load.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1276 extends BaseCmdHelper { 
    private static final String TAG = LogUtils.makeLogTag("CMD1276");

    public static void doLoad(Screen screen) {
        // prepare is called with the screen before the new parameter set is built and sent under
        // id 1276.
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1276");
        params.put("action", "load");
        sendCommand("1276", params);
    }
}
