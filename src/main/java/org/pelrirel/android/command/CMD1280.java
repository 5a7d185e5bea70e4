/*
 * Loads command 1280 with cmd immediate and starts single-city or mass festivals through the
 * inherited Festivals helpers, using id 1280 and the flag true.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1280 extends Festivals {

    private static final String TAG = LogUtils.makeLogTag("CMD1280");

    /**
     * Shares bigFestivals.json with CMD1281; the immediate and gradual pair 1278 and 1279 use
     * smallFestivals.json.
     */
    @CommandMethod("bigFestivals.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1280");
        params.put("cmd", "immediate");
        sendCommand("1280", params);
    }

    public static void startFestival(Screen screen, String cityId) {
        startFestivalParent(screen, "1280", cityId, true);
    }

    public static void startFestivalAll(Screen screen) {
        startMassFestivalParent(screen, "1280", true);
    }
}
