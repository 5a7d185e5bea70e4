/*
 * Drives construction requests for command 1243, each scoped by a tab category. Load and reduce
 * build their own params. Instant, build, cancel and moveToFront all go through doAction, which
 * differs between them only in the cmd string. Every method runs prepare on the screen before it
 * builds and sends a fresh CommandParams.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1243 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1243");

	/**
	 * The CommandMethod annotation links this load to townHallBuildings.json. The category goes
	 * out as the tab arg.
	 */
	@CommandMethod("townHallBuildings.json")
	public static void doLoad(final Screen screen, final String category) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1243");
		params.put("cmd", "load");
		params.putArg("tab", category);
		sendCommand("1243", params);
	}

	public static void instantConstruction(final Screen screen,
			final String category, final String buildId) {
		doAction(screen, "instant", category, buildId);
	}

	public static void buildConstruction(final Screen screen,
			final String category, final String buildId) {
		doAction(screen, "build", category, buildId);
	}

	public static void cancelConstruction(final Screen screen,
			final String category, final String buildId) {
		doAction(screen, "cancel", category, buildId);
	}

	public static void moveToFront(final Screen screen,
			final String category, final String buildId) {
		doAction(screen, "moveToFront", category, buildId);
	}

	/**
	 * The tab is added with putArg and the build id with putFormdataArg. For example, build with
	 * tab "a" and id "5" sends uid 1243, cmd build, tab a and build_id 5.
	 */
	private static void doAction(final Screen screen, final String cmd,
			final String category, final String buildId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1243");
		params.put("cmd", cmd);
		params.putArg("tab", category);
		params.putFormdataArg("build_id", buildId);
		sendCommand("1243", params);
	}

	/**
	 * Unlike doAction, reduce adds no build_id. It sends only cmd reduce and the tab.
	 */
	public static void reduceConstruction(final Screen screen,
			final String category) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1243");
		params.put("cmd", "reduce");
		params.putArg("tab", category);
		sendCommand("1243", params);
	}
}
