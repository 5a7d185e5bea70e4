/*
 * Sends a babysitter invitation with uid "1174", cmd "invite" and the player name or email as
 * "playerName". The request goes out under command id "1170", not "1174".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1174 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1174");

    public static void inviteBabysitter(Screen target, String playerNameOrEmail) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1174");
        params.put("cmd", "invite");
        params.putArg("playerName", playerNameOrEmail);
        sendCommand("1170", params);
    }
}
