/*
 * Sends the load command for id 1146, either for a given page or for no page at all.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1146 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1146");

	@CommandMethod("allianceWars - 1146.json")
	public static void doLoad(Screen screen, @CommandParameter("0") String page) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1146");
		params.put("cmd", "load");
		// A null page leaves the page key out of the params entirely, so the request then carries
		// only uid and cmd.
		if (page != null) {
			params.putArg("page", page);
		}
		sendCommand("1146", params);
	}
}
