/*
 * Sends command 1299 requests: a plain load, and a purchase that carries a currency and an amount.
 * Both call prepare on the screen first, then build uid 1299 with a cmd name and send under 1299.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1299 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1299");

    @CommandMethod("tavernBuyTickets.json")
    public static void doLoad(Screen view) {
        prepare(view);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1299");
        cmd.put("cmd", "load");
        sendCommand("1299", cmd);
    }
    
    public static void buyTicket(Screen view, String currencyType, String amount) {
        prepare(view);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1299");
        cmd.put("cmd", "buy");
        // Both values are passed on as strings unchanged; no parsing or range check happens here.
        cmd.putArg("currency", currencyType);
        cmd.putArg("amount", amount);
        sendCommand("1299", cmd);
    }
}
