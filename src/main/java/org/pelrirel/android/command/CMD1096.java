/*
 * Reads one note by id through command "1096", after prepare(screen), tagged with uid "1096" and
 * cmd "load". Whatever DeleteNote provides is inherited alongside this load method.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.DeleteNote;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1096 extends DeleteNote {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1096");

	/**
	 * 
	 * @param screen
	 * @param id
	 *            id of the selected note
	 */
	@CommandMethod("messagesReadNote - 1096.json")
	public static void doLoad(Screen screen, @CommandParameter("544") String
			id) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1096");
		params.put("cmd", "load");
		// The id parameter is sent under the key noteId, the same key CMD1095 uses when it edits a
		// note.
		params.putArg("noteId", id);
		sendCommand("1096", params);
	}
}
