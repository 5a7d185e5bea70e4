/*
 * Builds command 1198 requests. load takes optional player and colony ids. send spreads spy counts
 * over provinces, writing each province twice: once as a keyed spy_count entry and once in a
 * province array. Both come from the same map.
 */
package org.pelrirel.android.command;

import java.util.Map;
import java.util.Set;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

/**
 * espionageSendSpies-1198
 * 
 */
public class CMD1198 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1198");

    @CommandMethod("espionageSendSpies-1198.json")
    public static void doLoad(Screen screen, @CommandParameter("35366289") String playerId, String colonyId) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1198");
        p.put("cmd", "load");
        // A null playerId is skipped, and colonyId is skipped when it is null or empty.
        if (playerId != null)
            p.putArg("playerId", playerId);
        if (colonyId != null && colonyId.length() > 0)
            p.putArg("colonyId", colonyId);
        sendCommand("1198", p);
    }

    public static void sendSpies(Screen screen, String userId, Map<String, String> provinces) {
        BaseCmdHelper.prepare(screen);
        CommandParams p = new CommandParams();
        p.put("uid", "1198");
        p.put("cmd", "send");
        p.putArg("playerId", userId);

        // Each entry adds spy_count keyed by province id, with the spy count as its value;
        // provinces must not be null.
        for (Map.Entry<String, String> ss : provinces.entrySet()) {
            String provId = ss.getKey();
            String spies = ss.getValue();
            p.putFormDataArrayArg("spy_count", provId, spies);
        }

        // The province array is built from the same map's keys, so it lists exactly the provinces
        // that got a spy_count entry. For example, {7:2, 9:1} yields spy_count 7 to 2 and 9 to 1,
        // plus provinces 7 and 9.
        Set<String> keys = provinces.keySet();
        String[] provArray = keys.toArray(new String[keys.size()]);

        p.putFormdataArrayArg("province", provArray);
        sendCommand("1198", p);

    }
}
