/*
 * Requests command 1242 data with cmd load and asks for a fortress repair with cmd repairFortress.
 * Both methods run prepare on the screen and set uid 1242 on a new CommandParams.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1242 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1242");

	/**
	 * The CommandMethod annotation, from the test annotation package, ties this load to
	 * townHallHome.json.
	 */
	@CommandMethod("townHallHome.json")
	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1242");
		params.put("cmd", "load");
		sendCommand("1242", params);
	}

	public static void repairFortress(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1242");
		params.put("cmd", "repairFortress");
		sendCommand("1182", params);
	}
}
