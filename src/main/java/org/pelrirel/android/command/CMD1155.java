/*
 * Sends the colony relief requests, both with command id and uid "1155" and the colony id as
 * "colonyId". doLoad sends cmd "load", and doSend sends cmd "send" plus the armies to send and an
 * anonymity flag.
 */
package org.pelrirel.android.command;

import java.util.Map;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1155 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1155");

    @CommandMethod("allianceColoniesSendRelief - 1155.json")
    public static void doLoad(Screen target, String colonyId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1155");
        params.put("cmd", "load");
        params.putArg("colonyId", colonyId);
        sendCommand("1155", params);
    }

    public static void doSend(Screen target, String colonyId, String isAnonymous, Map<String, String> armies) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1155");
        params.put("cmd", "send");
        params.putArg("colonyId", colonyId);
        // Each map entry becomes one "army" form-data entry, keyed by army id with its amount as
        // value. An empty map adds no army entries at all, and a null map throws
        // NullPointerException at entrySet.
        for (Map.Entry<String, String> entry : armies.entrySet()) {
            String armyId = entry.getKey();
            String amount = entry.getValue();
            params.putFormDataArrayArg("army", armyId, amount);
        }
        // isAnonymous is passed unchanged, as a string, as the "hideMyName" form-data value.
        params.putFormdataArg("hideMyName", isAnonymous);
        sendCommand("1155", params);
    }
}
