/*
 * Sends a delete request for one note under command 1092 after prepare(screen), with uid 1092, cmd
 * delete and the id as params[noteId]; an empty id is not sent.
 */
package org.pelrirel.android.command.common;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;

public class DeleteNote extends BaseCmdHelper {

	public static void deleteMessage(Screen screen, String id) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", "1092");
		commandParams.put("cmd", "delete");
		commandParams.putArg("noteId", id);
		sendCommand("1092", commandParams);
	}
}
