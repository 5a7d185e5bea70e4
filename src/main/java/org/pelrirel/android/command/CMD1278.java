/*
 * Loads command 1278 with cmd immediate and starts festivals through the inherited Festivals
 * helpers, passing id 1278 and the flag true for one city or for all cities.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1278 extends Festivals {

    private static final String TAG = LogUtils.makeLogTag("CMD1278");

    /**
     * Shares the smallFestivals.json annotation with CMD1279, which loads with cmd gradual
     * instead.
     */
    @CommandMethod("smallFestivals.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1278");
        params.put("cmd", "immediate");
        sendCommand("1278", params);
    }

    public static void startFestival(Screen screen, String cityId) {
        startFestivalParent(screen, "1278", cityId, true);
    }

    public static void startFestivalAll(Screen screen) {
        startMassFestivalParent(screen, "1278", true);
    }
}
