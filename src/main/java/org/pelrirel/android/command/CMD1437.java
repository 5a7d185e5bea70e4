package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1437 extends BaseCmdHelper {
	// TODO: think if its really needed
    private static final String TAG = LogUtils.makeLogTag("CMD1437");
	/**
     * Load request.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    public static void doLoad(Screen listener) {
        prepare(listener);

        // The uid equals the command id sent. This request uses the "action" key, not "cmd", so
        // the key name must stay as it is.
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1437");
        extraParams.put("action", "load");

        sendCommand("1437", extraParams);
    }
}
