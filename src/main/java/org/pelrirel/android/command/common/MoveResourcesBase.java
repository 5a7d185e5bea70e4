/*
 * Sends one moveResources request with a caller-given uid, which is also the command name. The
 * request carries one form-data entry per map entry.
 */
package org.pelrirel.android.command.common;

import java.util.Map;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;

public abstract class MoveResourcesBase extends BaseCmdHelper {

	protected static void moveResourcesParent(Screen screen, String commandUid,
			String fflId,
			Map<String, String> assignedTypeAmountPerfectMap) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", commandUid);
		commandParams.put("cmd", "moveResources");

		// Each entry becomes params[formData][fflId][type]=amount, so fflId 2 with wood mapped to
		// 100 gives params[formData][2][wood]=100. Entries with null or empty amounts are dropped,
		// and the pairs follow the map's iteration order.
		for (Map.Entry<String, String> entry : assignedTypeAmountPerfectMap
				.entrySet()) {
			String type = entry.getKey();
			String amount = entry.getValue();
			commandParams.putFormDataArrayArg(fflId, type, amount);
		}
		sendCommand(commandUid, commandParams);
	}
}
