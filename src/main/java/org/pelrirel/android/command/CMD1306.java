/*
 * Sends command 1306 requests: a load, a bulk set built from a map, and an automatic setting for
 * one tax type. Each calls prepare on the screen and sends its CommandParams under 1306.
 */
package org.pelrirel.android.command;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1306 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1306");

    @CommandMethod("economyTaxes.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("uid", "1306");
        cmd.put("cmd", "load");
        sendCommand("1306", cmd);
    }

    public static void doSet(Screen screen, Map<String, String> args) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("cmd", "set");
        // Each map entry becomes one form-data argument, in the map's iteration order; an empty
        // map sends only cmd set, and a null map throws NullPointerException here.
        Set<Entry<String, String>> set = args.entrySet();
        for (Entry<String, String> entry : set) {
            String key = entry.getKey();
            String value = entry.getValue();
            cmd.putFormdataArg(key, value);
        }
        sendCommand("1306", cmd);
    }

    public static void doSetAutomatic(Screen screen, String taxType) {
        prepare(screen);
        CommandParams cmd = new CommandParams();
        cmd.put("cmd", "setAutomatic");
        cmd.putArg("type", taxType);
        sendCommand("1306", cmd);
    }
}
