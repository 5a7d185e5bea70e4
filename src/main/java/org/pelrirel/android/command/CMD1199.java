/*
 * Sends command 1199 requests aimed at a single spy or report. load takes a report id, spy takes a
 * spy id, and retreat takes a spy id and a player id. Each method prepares the screen, sets uid
 * and cmd, adds its arguments, then sends under 1199; CMD1197 forwards its single-spy calls here.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

/**
 * espionageSingleSpyReport-1199
 * 
 */
public class CMD1199 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1199");

    @CommandMethod("espionageSingleSpyReport-1199.json")
    public static void doLoad(Screen screen, @CommandParameter("886917") String reportId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1199");
        p.put("cmd", "load");
        p.putArg("reportId", reportId);
        sendCommand("1199", p);
    }

    public static void spy(Screen screen, String spyId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1199");
        p.put("cmd", "spy");
        p.putArg("spyId", spyId);
        sendCommand("1199", p);
    }

    public static void retreat(Screen screen, String playerId, String spyId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1199");
        p.put("cmd", "retreat");
        // spyId is added before playerId, and neither has a null check.
        p.putArg("spyId", spyId);
        p.putArg("playerId", playerId);
        sendCommand("1199", p);
    }
}
