package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1408 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1408");
    /**
     * Load request for the disband interface.
     *
     * @param listener The screen listener for the command result events.
     */
    @CommandMethod(value = "barracksDisband.json")
    public static void doLoad(Screen listener) {
        // prepare(listener) runs before the parameters are built, matching every other command
        // here.
        prepare(listener);

        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1408");
        extraParams.put("cmd", "load");

        // The request goes out under command id 1208 while the uid stays 1408. doDisband keeps the
        // same pairing.
        sendCommand("1208" , extraParams);
    }

    /**
     * Disband request for the given unit.
     *
     * @param listener The screen listener for the command result events.
     * @param unitId The id of the unit.
     * @param unitAmount How many units to disband.
     */
    public static void doDisband(Screen listener, @CommandParameter("S2") String unitId,
                              @CommandParameter("10") String unitAmount) {
        prepare(listener);

        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1408");
        extraParams.put("cmd", "send");

        // Both values go in as form data, not through putArg as in other commands.
        extraParams.putFormdataArg("vid", unitId);
        // The key embeds the unit id. For example, unitId "S2" and unitAmount "10" produce the
        // field recruitS2=10.
        extraParams.putFormdataArg("recruit" + unitId, unitAmount);

        sendCommand("1208" , extraParams);
    }
}
