/*
 * Builds and sends requests for command 1184. The request is either a plain load or an assemble
 * carrying two form-data arrays. Each method prepares the screen first, then fills uid and cmd,
 * then sends under id 1184.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * Army deployment 1184 cmd helper
 */
public class CMD1184 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1184");

    @CommandMethod("moveArmyEmpire.json")
    public static void doLoad(Screen sender) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1184");
        p.put("cmd", "load");
        sendCommand("1184", p);
    }

    /**
     * 
     * @param move_field
     *            - garrisons to field
     * @param move_castle
     *            - field to garrison
     */
    public static void assemble(Screen sender, String[] move_field, String[] move_castle) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1184");
        p.put("cmd", "assemble");
        // Each array is added as a form-data array under its own key, move_field first and then
        // move_castle.
        p.putFormdataArrayArg("move_field", move_field);
        p.putFormdataArrayArg("move_castle", move_castle);
        sendCommand("1184", p);
    }
}
