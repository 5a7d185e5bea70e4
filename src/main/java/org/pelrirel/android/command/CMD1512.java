/*
 * Handles command id 1512 with two requests: a load carrying uid=1512 and cmd=load, and a register
 * carrying cmd=register with no uid.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1512 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1512");

	@CommandMethod("newRealm.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1512");
		params.put("cmd", "load");
		sendCommand("1512", params);
	}

	public static void register(Screen screen, String continentId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "register");
		// The continent id travels under the generic arg name id.
		params.putArg("id", continentId);
		sendCommand("1512", params);
	}
}
