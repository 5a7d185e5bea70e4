package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1453 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1453");
    /**
     * New group war.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    public static void doLoad(Screen listener,String allianceId) {
        prepare(listener);

        // The uid equals the command id. The request type goes under "cmd", not "action".
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1453");
        extraParams.put("cmd", "load");
        // allianceId is sent unchanged, with no empty check.
        extraParams.putArg("allianceId", allianceId);

        sendCommand("1453", extraParams);
    }
}
