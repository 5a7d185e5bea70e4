/*
 * Sends the load command for id 1119: it calls prepare on the screen, then builds params with uid
 * 1119 and cmd load, and passes them to sendCommand under the same id.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1119 extends BaseCmdHelper {

    @SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1119");

    @CommandMethod("allianceHome - 1119.json")
    public static void doLoad(Screen screen) {
        prepare(screen);


        CommandParams params = new CommandParams();
        params.put("uid", "1119");
        params.put("cmd", "load");
        sendCommand("1119", params);
    }
}
