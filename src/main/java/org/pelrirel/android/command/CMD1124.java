/*
 * Sends the load request for id 1124. The operation is named under the key action, with value
 * load, not under cmd.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1124 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1124");

	public static void doLoad(Screen screen) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1124");
		params.put("action", "load");
		sendCommand("1124", params);
	}
}
