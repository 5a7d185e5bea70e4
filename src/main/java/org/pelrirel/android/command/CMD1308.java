/*
 * Sends load and diplomacy requests through sendCommand keyed 1122, inheriting from CMD1122. The
 * load uses uid 1122 with an allianceId argument; the diplomacy request uses uid 1308, cmd report
 * and the argument names alliance_id and diplomacy.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1308 extends CMD1122 {

    private static final String TAG = LogUtils.makeLogTag("CMD1308");

    public static void doLoad(Screen screen, String allianceId) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1122");
        cmd.put("cmd", "load");
        cmd.putArg("allianceId", allianceId);
        sendCommand("1122", cmd);
    }

    public static void setDiplomacy(Screen screen, String allianceId, String diplomacyType) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1308");
        cmd.put("cmd", "report");
        cmd.putArg("alliance_id", allianceId);
        cmd.putArg("diplomacy", diplomacyType);
        sendCommand("1122", cmd);
    }
}
