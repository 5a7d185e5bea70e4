/*
 * Builds and sends four requests for command 1295: a load, a pack choice, a pack option choice and
 * a chest opening. Each method first calls prepare with the given screen, then fills a fresh
 * CommandParams with uid 1295 and a cmd name, adds its inputs through putArg, and passes the
 * result to sendCommand keyed 1295.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1295 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1295");

    public static void doLoad(Screen view) {
        prepare(view);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1295");
        cmd.put("cmd", "load");
        sendCommand("1295", cmd);
    }

    public static void selectPack(Screen screen, String packId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1295");
        cmd.put("cmd", "selectPack");
        // The pack id goes in through putArg, not put like the top-level uid and cmd entries.
        cmd.putArg("packId", packId);
        sendCommand("1295", cmd);
    }

    public static void selectPackOption(Screen screen, String packId, String optionId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1295");
        cmd.put("cmd", "selectPackOption");
        cmd.putArg("packId", packId);
        cmd.putArg("option", optionId);
        sendCommand("1295", cmd);
    }

    public static void openChest(Screen screen, String position, String fromBonusStep) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1295");
        cmd.put("cmd", "open");
        cmd.putArg("position", position);
        cmd.putArg("fromBonusStep", fromBonusStep);
        sendCommand("1295", cmd);
    }

}
