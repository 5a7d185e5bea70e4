package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1405 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1405");

    /**
     * Load request for the upgradeable fleet for a player.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    public static void doLoad(Screen listener) {
        prepare(listener);

        // The uid equals the command id sent. This request uses the "action" key, not "cmd", so
        // the key name must stay as it is.
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1405");
        extraParams.put("action", "load");

        sendCommand("1405", extraParams);
    }
}
