/*
 * Sends commands for id 1143: load, which carries an alliance name, and set, which carries a
 * standing id and an alliance id through putArg. Both methods call prepare first and send under id
 * 1143.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1143 extends BaseCmdHelper {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1143");

	@CommandMethod("allianceDiplomacy.json")
	public static void doLoad(Screen screen, String allianceName) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1143");
		params.put("cmd", "load");
		// The name is added with put under the key aliance_name, beside uid and cmd, rather than
		// through putArg.
		params.put("aliance_name", allianceName);
		sendCommand("1143", params);
	}

	public static void setStanding(Screen screen, String standingId, String allianceId) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1143");
		params.put("cmd", "set");
		params.putArg("standing", standingId);
		params.putArg("alliance_id", allianceId);
		sendCommand("1143", params);
	}
}
