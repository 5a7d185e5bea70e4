package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1411 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1411");

    /**
     * Load request for the guidance message details.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    public static void doLoad(Screen listener) {
        prepare(listener);

        // The uid equals the command id sent. This request uses the "action" key, not "cmd", so
        // the key name must stay as it is.
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1411");
        extraParams.put("action", "load");

        sendCommand("1411", extraParams);
    }

}
