/*
 * Loads a list through command "1085" and marks entries as read through the same command. Both
 * methods call prepare(screen) first. markAsRead tags its request with uid "1086" instead of
 * "1085".
 */
package org.pelrirel.android.command;

import java.util.Set;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1085 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1085");

	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1085");
		params.put("cmd", "load");
		sendCommand("1085", params);
	}

	public static void markAsRead(Screen screen, Set<String> ids) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1086");
		params.put("cmd", "markAsRead");
		// Copies the set into an array sized to match it, so an empty set gives a zero-length
		// array, and the Set's iteration order decides the id order.
		String[] array = ids.toArray(new String[ids.size()]);
		params.putArrayArg("idList", array);
		sendCommand("1085", params);
	}
}
