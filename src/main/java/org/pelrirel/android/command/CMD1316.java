/*
 * Sends command 1316 requests about one wonder: load its details, upgrade it, or make it primary.
 * Each method calls prepare on the screen, passes the wonder id through putArg as wonder_id and
 * sends under 1316.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1316 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1316");

    /**
     * The annotations attach a JSON file name to the method and the value 1 to the wonderId
     * parameter.
     */
    @CommandMethod("wonderDetails.json")
    public static void doLoad(Screen screen, @CommandParameter("1") String wonderId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1316");
        cmd.put("cmd", "load");
        cmd.putArg("wonder_id", wonderId);
        sendCommand("1316", cmd);

    }

    public static void doUpgrade(Screen screen, String wonderId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1316");
        cmd.put("cmd", "upgrade");
        cmd.putArg("wonder_id", wonderId);
        sendCommand("1316", cmd);

    }

    public static void makePrimary(Screen screen, String wonderId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        // Unlike the other two methods, no uid entry is put for this request.
        cmd.put("cmd", "makePrimary");
        cmd.putArg("wonder_id", wonderId);
        sendCommand("1316", cmd);

    }
}
