/*
 * Sends a message under command 1078 after prepare(screen), with cmd load and the recipient id,
 * name and content as params[id], params[name] and params[content]. Any of these fields that is
 * empty is left out.
 */
package org.pelrirel.android.command.common;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;

public class SendMessage_1078_1084 extends BaseCmdHelper {
    public static void sendMsg(Screen screen, String id, String username, String formattedStr) {
        prepare(screen);
        CommandParams commandParams = new CommandParams();
        commandParams.put("cmd", "load");
        commandParams.putArg("id", id);
        commandParams.putArg("name", username);
        commandParams.putArg("content", formattedStr);
        sendCommand("1078", commandParams);
    }
}
