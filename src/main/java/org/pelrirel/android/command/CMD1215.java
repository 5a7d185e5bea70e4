/*
 * Sends the load request for 1215 after preparing the screen; the verb load is carried under the
 * action key rather than cmd.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1215 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1215");

    public static void doLoad(Screen sender) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1215");
        p.put("action", "load");
        sendCommand("1215", p);
    }
}
