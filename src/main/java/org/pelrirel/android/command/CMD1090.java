/*
 * Loads and writes to a paged list through command "1090". Neither request sets a uid.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1090 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1090");

	@CommandMethod("messagesAnnouncements - 1090.json")
	public static void doLoad(Screen screen, String page) {
		prepare(screen);
		// A null page defaults to "1", so a caller with no page asks for the first one. Any other
		// value passes through unchanged.
		page = (page == null) ? "1" : page;
		CommandParams params = new CommandParams();
		params.put("cmd", "load");
		params.putArg("page", page);
		sendCommand("1090", params);
	}

	public static void writeMsg(Screen screen, String message, int page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "send");
		// writeMsg converts its int page with String.valueOf, for example 2 becomes "2".
		params.putArg("page", String.valueOf(page));
		params.putArg("message", message);
		sendCommand("1090", params);
	}
}
