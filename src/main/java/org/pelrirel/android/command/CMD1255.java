/*
 * Handles command 1255: a plain load, and four construction actions that each pass a fixed cmd
 * string to doAction. Unlike the tab-based command 1243, targets here are named by a province id
 * and a building id, and no tab is sent. Every method runs prepare on the screen and builds a new
 * CommandParams.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1255 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1255");

	/**
	 * The CommandMethod annotation ties this load to townHallAllBuildings.json. No args are added
	 * beyond uid and cmd.
	 */
	@CommandMethod("townHallAllBuildings.json")
	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1255");
		params.put("cmd", "load");
		sendCommand("1255", params);
	}

	public static void doInstantConstruction(final Screen screen,
			final String provinceId, final String buildingId) {
		doAction(screen, "instant", provinceId, buildingId);
	}

	public static void doBuildConstruction(final Screen screen,
			final String provinceId, final String buildingId) {
		doAction(screen, "build", provinceId, buildingId);
	}

	public static void doCancelConstruction(final Screen screen,
			final String provinceId, final String buildingId) {
		doAction(screen, "cancel", provinceId, buildingId);
	}

	public static void doMoveToFront(final Screen screen,
			final String provinceId, final String buildingId) {
		doAction(screen, "moveToFront", provinceId, buildingId);
	}

	/**
	 * Both ids are added with putArg, and neither with putFormdataArg. For example,
	 * doCancelConstruction with province "2" and building "8" sends cmd cancel, province_id 2 and
	 * build_id 8.
	 */
	private static void doAction(final Screen screen, final String command,
			final String provinceId, final String buildingId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1255");
		params.put("cmd", command);
		params.putArg("province_id", provinceId);
		params.putArg("build_id", buildingId);
		sendCommand("1255", params);
	}
}
