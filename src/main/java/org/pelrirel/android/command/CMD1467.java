/*
 * Sends three kinds of request under command id 1467, chosen by the cmd value load, send or
 * annexVassal, and each names a province as the location arg. None of the three adds a uid, and
 * each calls prepare with the screen first.
 */
package org.pelrirel.android.command;

import java.util.Map;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1467 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1467");

	public static void load(Screen screen, String provinceId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "load");
		params.putArg("location", provinceId);
		sendCommand("1467", params);
	}

	public static void send(Screen screen, String provinceId,
			String sendOrAssault, Map<String, String> army) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "send");
		params.putArg("location", provinceId);
		// The sendOrAssault string is passed through unchanged as attackType.
		params.putArg("attackType", sendOrAssault);
		for (Map.Entry<String, String> entry : army.entrySet()) {
			String unitType = entry.getKey();
			String unitCount = entry.getValue();
			// Unit types get a prefix before going into the army array arg, so {"typeA": "5"}
			// becomes army entry M_typeA=5; an empty map sends no army entries.
			String key = "M_" + unitType;
			params.putArrayArg("army", key, unitCount);
		}
		sendCommand("1467", params);
	}

	public static void annexVassal(Screen screen, String provinceId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "annexVassal");
		params.putArg("location", provinceId);
		sendCommand("1467", params);
	}
}
