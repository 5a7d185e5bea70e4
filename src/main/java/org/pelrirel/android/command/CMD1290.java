/*
 * Loads market data for one resource type under command 1290 and buys resources, sending the
 * amount and price as form-data fields.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1290 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1290");

    @CommandMethod("marketBuy.json")
    public static void doLoad(Screen screen, @CommandParameter("1") String type) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1290");
        params.put("cmd", "load");
        params.putArg("type", type);
        sendCommand("1290", params);
    }

    /**
     * amountToExchange is sent under the form field name amountToBuy, and no uid entry is put.
     */
    public static void buyResources(Screen screen, String type, String amountToExchange, String priceOffered) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("cmd", "purchase");
        params.putArg("type", type);
        params.putFormdataArg("amountToBuy", amountToExchange);
        params.putFormdataArg("priceOffered", priceOffered);
        sendCommand("1290", params);
    }

}
