/*
 * Builds the barracks upgrade requests sent under command 1209, with a caller-supplied uid.
 * doLoadParent loads a building type with cmd load. doUpgradeParent sends cmd hire with the target
 * unit, the unit given as vid_from, and a count.
 */
package org.pelrirel.android.command.common;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;

public class BarracksUpgrade extends BaseCmdHelper {
    @CommandMethod("barracksUpgrade.json")
    public static void doLoadParent(Screen screen, String buildType, String commandUid) {
        prepare(screen);
        CommandParams commandParams = new CommandParams();
        commandParams.put("uid", commandUid);
        commandParams.put("cmd", "load");
        commandParams.putArg("buildType", buildType);
        sendCommand("1209", commandParams);
    }

    public static void doUpgradeParent(Screen screen, String buildType,
                                          String vid, String fromVid, String recruitCount, String commandUid) {
        prepare(screen);
        CommandParams commandParams = new CommandParams();
        commandParams.put("uid", commandUid);
        commandParams.put("cmd", "hire");
        commandParams.putArg("buildType", buildType);
        commandParams.putFormdataArg("vid", vid);
        commandParams.putFormdataArg("vid_from", fromVid);
        // The count is keyed by the target vid, not by fromVid. For vid 8, fromVid 3 and count 4
        // the request carries params[formData][vid]=8, params[formData][vid_from]=3 and
        // params[formData][recruit8]=4.
        commandParams.putFormdataArg("recruit" + vid, recruitCount);
        sendCommand("1209", commandParams);
    }
}
