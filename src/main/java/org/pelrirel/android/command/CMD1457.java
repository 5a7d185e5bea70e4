/*
 * Sends a command 1457 load request for a single poll, chosen by pollId, after first handing the
 * screen listener to prepare.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1457 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1457");
    /**
     * Alliance poll results
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    @CommandMethod(value = "alliancePollResult-1457.json")
    public static void doLoad(Screen listener, String pollId) {
        prepare(listener);

        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1457");
        extraParams.put("cmd", "load");
        // The poll id is added with putArg, while the uid and cmd entries use put.
        extraParams.putArg("pollId", pollId);

        // The command id sent here is the same as the uid entry, 1457.
        sendCommand("1457", extraParams);
    }
}
