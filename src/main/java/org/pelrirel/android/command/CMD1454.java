package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1454 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1454");
    /**
     * Group war details.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    public static void doLoad(Screen listener,String warId) {
        prepare(listener);

        // The uid equals the command id. This request uses "cmd", not "action".
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1454");
        extraParams.put("cmd", "load");
        // warId is sent unchanged, with no empty check.
        extraParams.putArg("warId", warId);

        sendCommand("1454", extraParams);
    }
}
