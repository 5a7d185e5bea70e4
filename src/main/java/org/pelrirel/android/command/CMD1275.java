/*
 * Sends one load request for command 1275, carrying uid 1275 and action load.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1275 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1275");

    public static void doLoad(Screen screen) {
        // prepare runs with the screen first, then the parameters are filled and sent under id
        // 1275.
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1275");
        params.put("action", "load");
        sendCommand("1275", params);
    }
}
