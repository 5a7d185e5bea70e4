/*
 * Sends the load request for 1205 after preparing the screen; the verb load is carried under the
 * action key rather than cmd.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1205 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1205");

    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1205");
        p.put("action", "load");
        sendCommand("1205", p);
    }
}
