/*
 * Loads command 1291 and cancels one offer, both under uid 1291 after calling prepare with the
 * screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1291 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1291");

    @CommandMethod("marketMyOffers.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1291");
        params.put("cmd", "load");
        sendCommand("1291", params);
    }

    /**
     * offerId is forwarded unchanged as the offerId argument with cmd cancelOffer; no check for
     * empty or null is done here.
     */
    public static void cancelOffer(Screen screen, String offerId) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1291");
        params.put("cmd", "cancelOffer");
        params.putArg("offerId", offerId);
        sendCommand("1291", params);
    }
}
