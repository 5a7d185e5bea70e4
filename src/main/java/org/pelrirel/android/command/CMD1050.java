/*
 * Builds donation requests for one castle under command 1050, calling prepare before each. doLoad
 * asks for the current state with cmd load. doDonate sends cmd send plus one form-data field per
 * unit entry.
 */
package org.pelrirel.android.command;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1050 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1050");

	@CommandMethod("donate.json")
	public static void doLoad(Screen window,
			@CommandParameter("12") String castleId) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1050");
		params.put("cmd", "load");
		params.putArg("castleId", castleId);
		sendCommand("1050", params);
	}

	public static void doDonate(Screen window, String castleId,
			Map<String, String> units) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1050");
		params.put("cmd", "send");
		params.putArg("castleId", castleId);
		// Each map entry becomes a form-data field named by its key with an M_ prefix; for
		// example, key archer with value 5 gives M_archer=5. Fields follow the map's iteration
		// order. An empty map sends only castleId, and a null map throws NullPointerException.
		Iterator<Entry<String, String>> iterator = units.entrySet().iterator();
		String key;
		String value;
		while (iterator.hasNext()) {
			Map.Entry<String, String> mapEntry = iterator.next();
			key = mapEntry.getKey();
			value = mapEntry.getValue();
			params.putFormdataArg("M_" + key, value);
		}
		sendCommand("1050", params);
	}
}
