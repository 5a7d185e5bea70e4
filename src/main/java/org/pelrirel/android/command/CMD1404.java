package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1404 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1404");

    /**
     * Load request for the Battle Summary.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    public static void doLoad(Screen listener) {
        prepare(listener);

        // The uid equals the command id passed to sendCommand. The request type goes under the
        // "action" key here, while other commands use "cmd".
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1404");
        extraParams.put("action", "load");

        sendCommand("1404", extraParams);
    }
}
