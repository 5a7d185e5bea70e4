/*
 * Loads the premium category data and activates or extends a pack, all under command 1064.
 * doActivate and doExtend both funnel into doAction, which differs from doLoad by passing the pack
 * and setting no uid.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1064 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1064");

	@CommandMethod("premiumPremCat.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1064");
		params.put("cmd", "load");
		sendCommand("1064", params);
	}

	public static void doActivate(Screen window, String pack) {
		doAction(window, "activate", pack);
	}

	public static void doExtend(Screen window, String pack) {
		doAction(window, "extend", pack);
	}

	/**
	 * which becomes the cmd value unchanged; for example, doExtend(w, p) sends cmd extend with
	 * pack p. prepare still runs first, as in doLoad.
	 */
	private static void doAction(Screen window, String which, String pack) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("cmd", which);
		params.putArg("pack", pack);
		sendCommand("1064", params);
	}
}
