package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1458 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1458");
    /**
     * Load request for the realm ending.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    @CommandMethod(value = "endRealmText-1458.json")
    public static void doLoad(Screen listener) {
        prepare(listener);

        // The uid equals the command id. The request type goes under "cmd", not "action", and this
        // command sends no arguments.
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1458");
        extraParams.put("cmd", "load");

        sendCommand("1458", extraParams);
    }
}
