/*
 * Edits an existing note by sending cmd "edit" with its noteId, noteTitle and noteContent through
 * command "1092", the same command that lists and adds notes.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;

public class CMD1095 extends BaseCmdHelper {
	public static void editNode(Screen screen, String noteId, String noteTitle,
			String noteContent) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "edit");
		params.putArg("noteId", noteId);
		params.putArg("noteTitle", noteTitle);
		params.putArg("noteContent", noteContent);
		sendCommand("1092", params);
	}
}
