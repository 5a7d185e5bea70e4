package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

/**
 * Saves a note.
 */
public class CMD1094 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1094");
	/**
	 * @param screen
	 * @param title
	 *            : the note's title
	 * @param content
	 *            : The note's content.
	 */
	public static void saveNote(Screen screen, String title, String content) {
		prepare(screen);
		CommandParams params = new CommandParams();
		// Sent under command 1092 with cmd add and no noteId or uid, unlike the edit request in
		// CMD1095.
		params.put("cmd", "add");
		params.putArg("noteTitle", title);
		params.putArg("noteContent", content);
		sendCommand("1092", params);
	}
}
