/*
 * Loads one page of private messages and applies bulk actions to a set of thread ids, all under
 * command 1080. markAsRead, ignore and delete each pass their own cmd name to doMessageAction.
 * doLoad sets uid 1080, while the actions do not.
 */
package org.pelrirel.android.command;

import java.util.Set;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1080 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1080");

	@CommandMethod("messagesPrivateHome - 1080.json")
	public static void doLoad(Screen screen,
			@CommandParameter("1") String page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1080");
		params.put("cmd", "load");
		params.putArg("page", page);
		sendCommand("1080", params);
	}

	public static void markAsRead(Screen window, int page, Set<String> threads) {
		doMessageAction(window, "markAsRead", page, threads);
	}

	public static void ignore(Screen window, int page, Set<String> threads) {
		doMessageAction(window, "ignore", page, threads);
	}

	public static void delete(Screen window, int page, Set<String> threads) {
		doMessageAction(window, "delete", page, threads);
	}

	/**
	 * page arrives as an int and is turned into text; for example, 3 becomes "3". The thread ids
	 * are sent as the idList array, and because they come from a Set they hold no duplicates.
	 */
	private static void doMessageAction(Screen screen, String which, int page,
			Set<String> threads) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", which);
		params.putArg("page", String.valueOf(page));
		final String messagesKey = "idList";
		// Sizing the array to the set lets toArray fill it directly, in the set's iteration order.
		// An empty set yields an empty idList, and a null set throws NullPointerException.
		String[] array = threads.toArray(new String[threads.size()]);
		params.putArrayArg(messagesKey, array);
		sendCommand("1080", params);
	}

}
