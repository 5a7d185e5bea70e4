/*
 * Sends a password change request under command id and uid "1166".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1166 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1166");

    public static void doLoad(Screen target) {

    }

    public static void changePassword(Screen target, String password, String newPassword) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1166");
        params.put("action", "changePass");
        // Here the command and both passwords go in through put, with an "action" key of
        // "changePass", rather than a "cmd" key plus putArg.
        params.put("old_pass", password);
        params.put("new_pass", newPassword);
        sendCommand("1166", params);
    }
}
