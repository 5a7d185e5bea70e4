/*
 * Loads command 1286 with cmd load under uid 1286; the resource moves for this id are sent by
 * CMD1287.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1286 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1286");

    /**
     * Tagged with depotStationColonialTransport.json.
     */
    @CommandMethod("depotStationColonialTransport.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1286");
        params.put("cmd", "load");
        sendCommand("1286", params);
    }
}
