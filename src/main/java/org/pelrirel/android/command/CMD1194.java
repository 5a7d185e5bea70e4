/*
 * Sends command 1194 requests. load carries only uid and cmd, while catch also adds a spyId
 * argument. Both prepare the screen first and send under id 1194.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * espionageCounterEspionage-1194
 * 
 */
public class CMD1194 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1194");

    @CommandMethod("espionageCounterEspionage-1194.json")
    public static void doLoad(Screen screen) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1194");
        p.put("cmd", "load");
        sendCommand("1194", p);
    }

    public static void counterEspionage(Screen screen, String spyId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1194");
        p.put("cmd", "catch");
        // The spy id is added as given, with no null or empty check.
        p.putArg("spyId", spyId);
        sendCommand("1194", p);
    }
}
