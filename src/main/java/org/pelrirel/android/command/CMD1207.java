/*
 * Sends command 1207 requests about trainings. load carries no ids, instantTrain and mobilize take
 * one training id, instantTrainAll takes an array of ids, and mobilizeAll takes none. Each method
 * prepares the screen, sets uid and cmd, adds any training ids as form data, then sends under
 * 1207.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * Barracks Training - 1207 cmd helper
 * 
 */
public class CMD1207 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1207");

    @CommandMethod("barracksTrainings.json")
    public static void doLoad(Screen sender) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1207");
        p.put("cmd", "load");
        sendCommand("1207", p);
    }

    public static void doInstant(Screen sender, String id) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1207");
        p.put("cmd", "instantTrain");
        // A single id goes in as a form-data argument named training; the batch instantTrainAll
        // form uses trainings as an array instead.
        p.putFormdataArg("training", id);
        sendCommand("1207", p);
    }

    public static void doMobilize(Screen sender, String id) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1207");
        p.put("cmd", "mobilize");
        p.putFormdataArg("training", id);
        sendCommand("1207", p);
    }

    /**
     * The ids are added as one form-data array under trainings, in the order given.
     */
    public static void doInstanAll(Screen sender, String[] ids) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1207");
        p.put("cmd", "instantTrainAll");
        p.putFormdataArrayArg("trainings", ids);
        sendCommand("1207", p);
    }

    public static void doMobilizeAll(Screen sender) {
        prepare(sender);
        CommandParams p = new CommandParams();
        p.put("uid", "1207");
        // mobilizeAll carries no training ids at all, only uid and cmd.
        p.put("cmd", "mobilizeAll");
        sendCommand("1207", p);
    }
}
