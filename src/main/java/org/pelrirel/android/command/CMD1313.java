/*
 * Sends command 1313 requests: a load and a vote. Each calls prepare on the screen and sends uid
 * 1313 with a cmd name under 1313.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1313 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1313");

    @CommandMethod("systemPollQuestion.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1313");
        cmd.put("cmd", "load");
        sendCommand("1313", cmd);
    }

    public static void castVote(Screen screen, String contentId, String optionId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1313");
        cmd.put("cmd", "vote");
        // The content id goes in through put, beside uid and cmd, while the option id goes through
        // putArg.
        cmd.put("content_id", contentId);
        cmd.putArg("option_id", optionId);
        sendCommand("1313", cmd);
    }
}
