/*
 * Sends command 1300 requests: a load, and a hire that submits three slider values. Each calls
 * prepare on the screen, fills a fresh CommandParams and sends it under 1300.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1300 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1300");

    @CommandMethod("resourcesCurrent.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1300");
        cmd.put("cmd", "load");
        sendCommand("1300", cmd);
    }

    public static void hire(Screen screen, String wood, String iron, String stone) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        // Only the cmd entry is set here, and the three values go through putFormdataArg rather
        // than putArg.
        cmd.put("cmd", "hire");
        cmd.putFormdataArg("woodSlider", wood);
        cmd.putFormdataArg("ironSlider", iron);
        cmd.putFormdataArg("stoneSlider", stone);
        sendCommand("1300", cmd);
    }
}
