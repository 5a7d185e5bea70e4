/*
 * Sends the load request for command 1197 with a player id, and forwards spy actions to other
 * helpers. The mass retreat and infiltration calls go to CMD1200, and the single-spy spy and
 * retreat calls go to CMD1199. These wrappers add nothing of their own, so every request they
 * cause carries the target class's command id.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

/**
 * espionagePlayer-1197
 * 
 */
public class CMD1197 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1197");

    @CommandMethod("espionagePlayer-1197.json")
    public static void doLoad(Screen screen, @CommandParameter("35365742") String inputPlayerId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1197");
        p.put("cmd", "load");
        // The player id is added without a null check, unlike the load in CMD1198.
        p.putArg("playerId", inputPlayerId);
        sendCommand("1197", p);
    }

    public static void retreatAll(Screen screen, String playerId) {
        CMD1200.retreatAll(screen, playerId);
    }

    public static void spyAll(Screen screen, String playerId) {
        CMD1200.doInfiltrateAll(screen, playerId);
    }

    public static void spy(Screen screen, String spyId) {
        CMD1199.spy(screen, spyId);
    }

    public static void retreat(Screen screen, String playerId, String spyId) {
        CMD1199.retreat(screen, playerId, spyId);
    }
}
