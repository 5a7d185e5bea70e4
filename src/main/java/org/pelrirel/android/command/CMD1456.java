package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1456 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1456");
	 /**
     * Load  group war request.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    public static void doLoad(Screen listener){
        prepare(listener);

        // The uid equals the command id sent. The request type goes under "action", not "cmd", for
        // this command.
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1456");
        extraParams.put("action", "load");

        sendCommand("1456", extraParams);
    }
}
