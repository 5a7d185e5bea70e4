package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1449 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1449");
    /**
     * Load request for the Alliance Member options: trainings
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    @CommandMethod(value = "allianceMemeberOptionsTrainings.json")
    public static void doLoad(Screen listener, String userId) {
        prepare(listener);

        // The uid equals the command id. This request uses the "cmd" key, not "action".
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1449");
        extraParams.put("cmd", "load");
        // The key is camelCase userId, and the value is passed unchanged with no empty check.
        extraParams.putArg("userId", userId);

        sendCommand("1449", extraParams);
    }
}
