/*
 * Sends command 1312 requests for one user: a load and an invite. Both call prepare on the screen,
 * then send uid 1312, a cmd name and the userId argument under 1312; they differ only in the cmd
 * value.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1312 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1312");

    public static void doLoad(Screen screen, String userId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1312");
        cmd.put("cmd", "load");
        cmd.putArg("userId", userId);
        sendCommand("1312", cmd);
    }

    public static void doInvite(Screen screen, String userId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1312");
        cmd.put("cmd", "invite");
        cmd.putArg("userId", userId);
        sendCommand("1312", cmd);
    }
}
