/*
 * Builds the barracks recruitment requests sent under command 1203, with the uid supplied by the
 * caller. doLoadParent asks for a building type's data with cmd load. recruitParent sends cmd hire
 * with one unit id and its count.
 */
package org.pelrirel.android.command.common;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;

public class BarracksRecruit extends BaseCmdHelper {
    @CommandMethod("barracksRecruit.json")
    public static void doLoadParent(final Screen screen, String buildType, String commandUid) {
        prepare(screen);
        final CommandParams commandParams = new CommandParams();
        commandParams.put("uid", commandUid);
        commandParams.put("cmd", "load");
        commandParams.putArg("buildType", buildType);
        sendCommand("1203", commandParams);
    }

    public static void recruitParent(Screen screen, String buildType,
                                          String vid, String recruitCount, String commandUid) {
        prepare(screen);
        final CommandParams commandParams = new CommandParams();
        commandParams.put("uid", commandUid);
        commandParams.put("cmd", "hire");
        commandParams.putArg("buildType", buildType);
        commandParams.putFormdataArg("vid", vid);
        // The count key embeds the unit id, so vid 12 with count 5 sends params[formData][vid]=12
        // and params[formData][recruit12]=5. An empty count is dropped, leaving only the vid.
        commandParams.putFormdataArg("recruit" + vid, recruitCount);
        sendCommand("1203", commandParams);
    }
}
