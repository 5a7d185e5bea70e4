/*
 * Loads command 1289, publishes a sale offer and makes an instant sale. publishOffer sends the
 * type as an argument with the amount and price as form-data fields; instantSale sends the type, a
 * fixed exchange form field and the amount to exchange.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1289 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1289");
    /**
     * Form field name and fixed value added to every instantSale request.
     */
    private static final String EXCHANGE = "exchange";
    private static final String EXCHANGE_VALUE = "1";

    @CommandMethod("marketSell.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1289");
        params.put("cmd", "load");
        sendCommand("1289", params);
    }

    public static void publishOffer(Screen screen, String type, String amountToSell, String priceOffered) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1289");
        params.put("cmd", "publishOffer");
        params.putArg("type", type);
        params.putFormdataArg("amountToSell", amountToSell);
        params.putFormdataArg("priceOffered", priceOffered);
        sendCommand("1289", params);
    }

    /**
     * Puts no uid entry, unlike publishOffer; instantSale(screen, "t", "50") sends
     * cmd=instantSale, type=t and the form fields exchange=1 and amountToExchange=50.
     */
    public static void instantSale(Screen screen, String type, String amountToExchange) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("cmd", "instantSale");
        params.putArg("type", type);
        params.putFormdataArg(EXCHANGE, EXCHANGE_VALUE);
        params.putFormdataArg("amountToExchange", amountToExchange);
        sendCommand("1289", params);
    }
}
