/*
 * Sends one load request for command 1263, carrying uid 1263 and action load.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1263 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1263");

    public static void doLoad(Screen screen) {
        // The inherited prepare runs with the screen first, then a fresh CommandParams is filled
        // and sent.
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1263");
        params.put("action", "load");
        sendCommand("1263", params);
    }
}
