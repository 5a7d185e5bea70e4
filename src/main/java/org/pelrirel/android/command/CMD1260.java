/*
 * Manages command 1260 requests grouped by a tab category. Load and reduce send only cmd and tab.
 * Research, instant, cancel and moveToFront pass through doAction, which also attaches an item id
 * under build_id. Every method runs prepare on the screen and builds a fresh CommandParams before
 * calling sendCommand.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1260 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1260");

	public static void doLoad(final Screen screen, final String category) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1260");
		params.put("cmd", "load");
		params.putArg("tab", category);

		sendCommand("1260", params);
	}

	public static void doResearch(final Screen screen,
			final String category, final String id) {
		doAction(screen, "research", category, id);
	}

	/**
	 * Adds no id, so the request holds only cmd reduce and the tab.
	 */
	public static void doReduce(final Screen screen, final String category) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1260");
		params.put("cmd", "reduce");
		params.putArg("tab", category);
		sendCommand("1260", params);
	}

	public static void doInstant(final Screen screen,
			final String category, final String id) {
		doAction(screen, "instant", category, id);
	}

	public static void doCancel(final Screen screen, final String category,
			final String id) {
		doAction(screen, "cancel", category, id);
	}

	public static void doMoveToFront(final Screen screen,
			final String category, final String id) {
		doAction(screen, "moveToFront", category, id);
	}

	/**
	 * Unlike the private doAction methods in CMD1243 and CMD1255, this one is public, so callers
	 * can pass any cmd string. The id goes in with putFormdataArg under build_id even for
	 * research: cmd research with tab "b" and id "3" sends tab b and build_id 3.
	 */
	public static void doAction(final Screen screen, final String cmd,
			final String category, final String id) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1260");

		params.put("cmd", cmd);
		params.putArg("tab", category);

		params.putFormdataArg("build_id", id);

		sendCommand("1260", params);
	}
}
