/*
 * Loads command 1292 and performs an instant sale for one type.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1292 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1292");

    @CommandMethod("imperialMerchant.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1292");
        params.put("cmd", "load");
        sendCommand("1292", params);
    }

    /**
     * Here formData is a plain argument rather than a putFormdataArg field as in CMD1289, and no
     * uid entry is put, so only cmd, type and formData are sent.
     */
    public static void instantSale(Screen screen, String type, String formData) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("cmd", "instantSale");
        params.putArg("type", type);
        params.putArg("formData", formData);
        sendCommand("1292", params);
    }
}
