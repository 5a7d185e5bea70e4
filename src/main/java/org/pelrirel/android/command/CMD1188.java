/*
 * Sends the load command for 1188 with no extra arguments. The screen is prepared, uid and cmd are
 * set, and the parameters go out under id 1188.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * attackPlayerFirstStep - 1188
 * 
 */
public class CMD1188 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1188");

    @CommandMethod("attackPlayerFirstStep - 1188.json")
    public static void doLoad(Screen sender) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1188");
        p.put("cmd", "load");
        sendCommand("1188", p);
    }
}
