/*
 * Sends the load request for command 1202 with a buildType argument chosen by the caller. The
 * screen is prepared before the parameters are built and sent under id 1202.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * Barracks home - 1202 cmd helper
 * 
 */
public class CMD1202 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1202");

	@CommandMethod("barracksHome.json")
	public static void doLoad(Screen sender, String buildType) {
		prepare(sender);
		CommandParams p = new CommandParams();
		p.put("uid", "1213");
		p.put("cmd", "load");
		p.putArg("buildType", buildType);
		sendCommand("1202", p);
	}

}
