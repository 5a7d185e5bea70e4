/*
 * Sends commands for id 1149: load, vote and remove. Only vote carries data, the chosen option id.
 * Load and remove send just uid and cmd after prepare.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1149 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1149");

	@CommandMethod("alliancePollsCurrentVote - 1149.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1149");
		params.put("cmd", "load");
		sendCommand("1149", params);
	}

	public static void doVote(Screen screen, String selectedOptionId) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1149");
		params.put("cmd", "vote");
		// The option id is sent as form data under the key option, not through putArg.
		params.putFormdataArg("option", selectedOptionId);
		sendCommand("1149", params);
	}
	
	public static void doRemove(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1149");
		params.put("cmd", "remove");
		sendCommand("1149", params);
	}
}
