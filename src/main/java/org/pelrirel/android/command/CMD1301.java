/*
 * Sends command 1301 requests: a load, a fast hire for one province, a fast hire across all, and
 * an optimal income request. Each method calls prepare on the screen, builds a fresh CommandParams
 * and sends it under 1301. Only doLoad puts a uid entry; the other three set just cmd plus their
 * arguments.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1301 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1301");

    @CommandMethod("resourcesAll.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1301");
        cmd.put("cmd", "load");
        sendCommand("1301", cmd);
    }

    public static void doFastHire(Screen screen, String provinceId, String resourceType, String actionType) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("cmd", "fastHire");
        cmd.putArg("provinceId", provinceId);
        cmd.putArg("resourceType", resourceType);
        cmd.putArg("actionType", actionType);
        sendCommand("1301", cmd);
    }
    
    public static void doFastHireAll(Screen screen, String resourceType, String actionType) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        // Same shape as doFastHire minus the province id, so no provinceId argument is sent.
        cmd.put("cmd", "fastHireAll");
        cmd.putArg("resourceType", resourceType);
        cmd.putArg("actionType", actionType);
        sendCommand("1301", cmd);
    }
    
    public static void doOptimalIncome(Screen screen) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        // No arguments; the request is the cmd name alone.
        cmd.put("cmd", "optimalIncome");
        sendCommand("1301", cmd);
    }
}
