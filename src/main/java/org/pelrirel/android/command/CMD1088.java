/*
 * Loads and posts to a paged message list, both through command "1088". doLoad sends uid "1088",
 * cmd "load" and the page string.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1088 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1088");

	@CommandMethod("messagsTribune - 1088.json")
	public static void doLoad(Screen screen, @CommandParameter("1") String page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1088");
		params.put("cmd", "load");
		params.putArg("page", page);
		sendCommand("1088", params);
	}

	public static void sendMessage(Screen screen, String message, int page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		// sendMessage sets no uid, only cmd "send".
		params.put("cmd", "send");
		// The int page is turned into text with String.valueOf, so page 3 is sent as "3".
		params.putArg("page", String.valueOf(page));
		params.putArg("message", message);
		sendCommand("1088", params);
	}
}
