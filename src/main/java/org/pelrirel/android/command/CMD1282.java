/*
 * Loads command 1282 and moves all resources of one type in a single request; per-city moves go
 * through CMD1283, which reuses id 1282.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.MoveResourcesBase;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1282 extends MoveResourcesBase {

    private static final String TAG = LogUtils.makeLogTag("CMD1282");

    @CommandMethod("depotStationImperialTransport.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1282");
        params.put("cmd", "load");
        sendCommand("1282", params);
    }

    /**
     * The type string is sent unchanged as the type argument next to cmd moveAllResources, and the
     * request carries no amounts.
     */
    public static void doTransportAll(Screen screen, String type) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1282");
        params.put("cmd", "moveAllResources");
        params.putArg("type", type);

        sendCommand("1282", params);
    }
}
