/*
 * Loads one ranking for a given wonder id through command "1117". It calls prepare(screen) first,
 * then sends uid "1117" and cmd "load".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1117 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1117");

	/**
	 * 
	 * @param screen
	 * @param wonderId
	 *            a wonder id
	 */
	@CommandMethod("rankingsWonder.json")
	public static void doLoad(Screen screen, @CommandParameter("1") String wonderId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1117");
		params.put("cmd", "load");
		// The wonder id string is sent unchanged under the key wonderId, with no default when it
		// is null.
		params.putArg("wonderId", wonderId);
		sendCommand("1117", params);
	}
}
