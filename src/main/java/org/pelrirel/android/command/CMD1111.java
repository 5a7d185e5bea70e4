package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1111 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1111");

	/**
	 * 
	 * @param playerId
	 *            The player id whose info the command returns
	 * @param screen
	 */
	public static void doLoad(Screen screen, String playerId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1111");
		params.put("cmd", "load");
		// The playerId parameter is sent unchanged under the key userId, null included.
		params.putArg("userId", playerId);
		sendCommand("1111", params);
	}
}
