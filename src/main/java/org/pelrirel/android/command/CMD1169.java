/*
 * Sends confirmation-mail settings requests under command id and uid "1169". doLoad sends cmd
 * "load" and sendConfirmationMail sends cmd "sendConfirmation". changeConfirmationMail sends cmd
 * "changeAndSendMail" plus the new address as "email". Each passes the target screen to prepare
 * first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1169 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1169");

    @CommandMethod("settingsConfirmMal - 1169.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1169");
        params.put("cmd", "load");
        sendCommand("1169", params);
    }

    public static void sendConfirmationMail(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1169");
        params.put("cmd", "sendConfirmation");
        sendCommand("1169", params);
    }

    /**
     * One request with cmd "changeAndSendMail" carries the new address as "email". This method
     * does not call sendConfirmationMail itself.
     */
    public static void changeConfirmationMail(Screen target, String newMail) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1169");
        params.put("cmd", "changeAndSendMail");
        params.putArg("email", newMail);
        sendCommand("1169", params);
    }
}
