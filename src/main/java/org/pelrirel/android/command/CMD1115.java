/*
 * Loads an alliance by name through command "1115", sending uid "1115", cmd "load" and the name
 * under the key allianceName.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1115 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1115");

	public static void doLoad(Screen screen, String name) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1115");
		params.put("cmd", "load");
		params.putArg("allianceName", name);
		sendCommand("1115", params);
	}
}
