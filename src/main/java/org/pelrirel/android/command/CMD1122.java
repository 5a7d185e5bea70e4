/*
 * Sends commands for id 1122 with one of three cmd values: load, update and report. Update sends
 * info and slogan as form data, and report sends the alliance id and report type through putArg.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1122 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1122");

	@CommandMethod("allianceDescription.json")
	public static void doLoad(Screen screen) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1122");
		params.put("cmd", "load");
		sendCommand("1122", params);
	}
	
	public static void doUpdate(Screen screen, String info, String slogan) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1122");
		params.put("cmd", "update");
		params.putFormdataArg("info", info);
		params.putFormdataArg("slogan", slogan);
		sendCommand("1122", params);
	}
	
	/**
	 * Both values go through putArg, not putFormdataArg as in doUpdate. The uid stays 1122, so
	 * only cmd report tells this request apart from load and update.
	 */
	public static void doReportAbuse(Screen screen, String allianceId, String reportType) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1122");
		params.put("cmd", "report");
		params.putArg("alliance_id", allianceId);
		params.putArg("reportType", reportType);
		sendCommand("1122", params);
	}
}
