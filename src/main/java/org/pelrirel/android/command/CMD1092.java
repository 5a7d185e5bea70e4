/*
 * Loads a page of notes with command "1092". CMD1094 and CMD1095 send to the same command with the
 * cmd values "add" and "edit".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1092 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1092");

	/**
	 * @param screen
	 * @param page
	 *            : current application page
	 */
	@CommandMethod("messagesNotebookHome - 1092.json")
	public static void doLoad(Screen screen, String page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1092");
		params.put("cmd", "load");
		// The page is sent exactly as given, with no default for null, unlike CMD1090.
		params.putArg("page", page);
		sendCommand("1092", params);
	}
}
