/*
 * Loads command 1281 with cmd gradual, starts festivals through the Festivals helpers with id 1281
 * and the flag false, and switches a subscription on or off.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1281 extends Festivals {

    private static final String TAG = LogUtils.makeLogTag("CMD1281");

    @CommandMethod("bigFestivals.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1281");
        params.put("cmd", "gradual");
        sendCommand("1281", params);
    }

    public static void startFestival(Screen screen, String cityId) {
        startFestivalParent(screen, "1281", cityId, false);
    }

    public static void startFestivalAll(Screen screen) {
        startMassFestivalParent(screen, "1281", false);
    }

    /**
     * Sends only cmd subscribe and no uid entry; the city id goes out as the provinceId argument
     * and state as the on argument, both passed through unchanged.
     */
    public static void subscribe(Screen screen, String cityId, String state) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("cmd", "subscribe");
        params.putArg("provinceId", cityId);
        params.putArg("on", state);
        sendCommand("1281", params);
    }
}
