/*
 * Loads command 1279 with cmd gradual and starts festivals through the inherited Festivals
 * helpers, passing id 1279 and false where CMD1278 passes true.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.Festivals;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1279 extends Festivals {
    private static final String TAG = LogUtils.makeLogTag("CMD1279");

    @CommandMethod("smallFestivals.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1279");
        params.put("cmd", "gradual");
        sendCommand("1279", params);
    }

    public static void startFestival(Screen screen, String cityId) {
        // Apart from the id, the false flag is the only argument that differs from CMD1278's
        // matching call.
        startFestivalParent(screen, "1279", cityId, false);
    }

    public static void startFestivalAll(Screen screen) {
        startMassFestivalParent(screen, "1279", false);
    }
}
