/*
 * Sends commands for id 1126, each chosen by cmd: load, throwOut, changePosition,
 * candidateForLeader and leaveAlliance. The first three act on one member and pass userId through
 * putArg. The last two carry nothing beyond uid and cmd. Every method calls prepare before it
 * builds its params.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1126 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1126");

	@CommandMethod("allianceMemberOptions.json")
	public static void doLoad(Screen screen, String userId) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1126");
		params.put("cmd", "load");
		params.putArg("userId", userId);
		sendCommand("1126", params);
	}

	public static void doThrowOut(Screen screen, String userId) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1126");
		params.put("cmd", "throwOut");
		params.putArg("userId", userId);
		sendCommand("1126", params);
	}
	
	public static void doChangePosition(Screen screen, String userId, String position) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1126");
		params.put("cmd", "changePosition");
		params.putArg("userId", userId);
		// The new position goes as form data under the key dlujnost, while the member id stays a
		// putArg argument, so this one request mixes both kinds of parameter.
		params.putFormdataArg("dlujnost", position);
		sendCommand("1126", params);
	}
	
	public static void doCandidateForLeader(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1126");
		params.put("cmd", "candidateForLeader");
		sendCommand("1126", params);
	}
	
	public static void leaveAlliance(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1126");
		params.put("cmd", "leaveAlliance");
		sendCommand("1126", params);
	}
}
