/*
 * Sends command 1200 requests that act on one player as a whole. load, infiltrateAll and
 * retreatAll differ only in their cmd value, so all three public methods delegate to one private
 * builder. CMD1197 forwards its mass retreat and infiltration here.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

/**
 * espionageMultipleSpyReport-1200
 * 
 */
public class CMD1200 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1200");

    @CommandMethod("espionageMultipleSpyReport-1200.json")
    public static void doLoad(Screen screen, @CommandParameter("35365742") String playerId) {
        doMassAction(screen, "load", playerId);
    }

    public static void doInfiltrateAll(Screen screen, @CommandParameter("35365742") String playerId) {
        doMassAction(screen, "infiltrateAll", playerId);
    }

    public static void retreatAll(Screen screen, @CommandParameter("35365742") String playerId) {
        doMassAction(screen, "retreatAll", playerId);
    }

    /**
     * Shared builder: prepares the screen, puts the given action as cmd and the player id as an
     * argument, then sends under 1200.
     */
    private static void doMassAction(Screen screen, String action, String playerId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1200");
        p.put("cmd", action);
        p.putArg("playerId", playerId);
        sendCommand("1200", p);
    }
}
