/*
 * Builds the requests for command 1284: a load, an instant imperial transport, an instant colonial
 * transport for one mission, and a back request. Each calls prepare with the screen, puts uid 1284
 * and its own cmd, adds any ids as plain arguments and sends under id 1284.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1284 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1284");

    @CommandMethod("depotStationMissions.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1284");
        params.put("cmd", "load");
        sendCommand("1284", params);
    }

    /**
     * Unlike the colonial variant it takes no mission id, so the request carries only uid and cmd.
     */
    public static void doInstantImperialTransport(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1284");
        params.put("cmd", "instantImperialTransport");
        sendCommand("1284", params);
    }

    public static void doInstantColonialTransport(Screen screen, String missionId) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1284");
        params.put("cmd", "instantColonialTransport");
        params.putArg("missionId", missionId);
        sendCommand("1284", params);
    }

    /**
     * transportType and missionId are both forwarded exactly as given; nothing here checks them
     * for null or empty values.
     */
    public static void doBack(Screen screen, String transportType, String missionId) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1284");
        params.put("cmd", "back");
        params.putArg("transportType", transportType);
        params.putArg("missionId", missionId);
        sendCommand("1284", params);
    }
}
