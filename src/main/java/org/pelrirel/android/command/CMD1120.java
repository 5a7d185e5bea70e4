/*
 * Builds and sends commands for id 1120: a load request with no arguments, and a create request
 * that adds the chosen alliance name. Each method calls prepare before it sends, and passes its
 * uid value again as the id for sendCommand.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1120 extends BaseCmdHelper {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1120");

	@CommandMethod("allianceCreateAlliance - 1120.json")
	public static void doLoad(Screen screen) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1120");
		params.put("cmd", "load");
		sendCommand("1120", params);
	}

	public static void doCreate(Screen screen, String allianceName) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1120");
		params.put("cmd", "create");
		// The name goes through putFormdataArg, while the routing keys uid and cmd are set with
		// plain put.
		params.putFormdataArg("alliance_name", allianceName);
		sendCommand("1120", params);
	}
}
