/*
 * Loads alliance data.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1040 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1040");

	public static void doLoad(Screen window, String allianceId) {
		prepare(window);
		CommandParams params = new CommandParams();
		// The request always carries cmd alliance and no uid field. It adds the allianceId
		// argument only when the caller passes a non-null value.
		params.put("cmd", "alliance");
		// without an id the server loads the player's own alliance
		if (allianceId != null) {
			params.putArg("allianceId", allianceId);
		}
		sendCommand("1040", params);
	}
}
