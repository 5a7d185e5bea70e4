package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1434 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1434");
    /**
     * Search for alliance or player.
     *
     * @param listener The screen listener for the command result events.
     */
    @CommandMethod(value = "searchPlayerAndAlliance.json")
    public static void doLoad(Screen listener, String searchName) {
        prepare(listener);

        // The uid equals the command id. This request uses the "cmd" key, not "action".
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1434");
        extraParams.put("cmd", "load");
        // searchName is passed unchanged, with no trimming or empty check. An empty string is
        // still sent.
        extraParams.putArg("searchName", searchName);

        sendCommand("1434", extraParams);
    }
}
