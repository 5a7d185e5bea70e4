package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1452 extends BaseCmdHelper {
	// TODO: think if its really needed
    private static final String TAG = LogUtils.makeLogTag("CMD1452");
    /**
     *  Search the total diamonds of  alliance. 
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    @CommandMethod(value = "allianceDiamondTotal.json")
    public static void doLoad(Screen listener) {
        prepare(listener);

        // The uid equals the command id. The request type goes under "cmd", not "action", and this
        // command sends no arguments.
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1452");
        extraParams.put("cmd", "load");

        sendCommand("1452", extraParams);
    }
}
