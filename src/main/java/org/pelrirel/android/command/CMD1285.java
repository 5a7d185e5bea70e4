/*
 * Loads command 1285 and sends an amount to another user, both under uid 1285 after prepare has
 * run with the screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1285 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1285");

    @CommandMethod("depotStationGoldTransfer.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1285");
        params.put("cmd", "load");
        sendCommand("1285", params);
    }

    /**
     * recipientId goes out as the userId argument and amount stays an unparsed string, so
     * doSend(screen, "42", "100") sends userId=42 and amount=100.
     */
    public static void doSend(Screen screen, String recipientId, String amount) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1285");
        params.put("cmd", "send");
        params.putArg("userId", recipientId);
        params.putArg("amount", amount);
        sendCommand("1285", params);
    }
}
