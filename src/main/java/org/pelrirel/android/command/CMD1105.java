package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1105 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1105");
	@CommandMethod("throneHallCapitulationsHistory.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		// Load request for the capitulations history without arguments; uid matches command number
		// 1105.
		params.put("uid", "1105");
		params.put("cmd", "load");
		sendCommand("1105", params);
	}
}
