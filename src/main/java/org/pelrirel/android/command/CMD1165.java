/*
 * Sends the council-of-principals settings requests under command id and uid "1165". doLoad sends
 * cmd "load", and moveCouncilForward sends cmd "moveForward".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1165 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1165");

    @CommandMethod("settingsCouncilOfPrincipals - 1165.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1165");
        params.put("cmd", "load");
        sendCommand("1165", params);
    }

    public static void moveCouncilForward(Screen target, String selectedHours) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1165");
        params.put("cmd", "moveForward");
        // selectedHours is sent as given, as a string, under the "migrationHoursSelect" argument.
        params.putArg("migrationHoursSelect", selectedHours);
        sendCommand("1165", params);
    }
}
