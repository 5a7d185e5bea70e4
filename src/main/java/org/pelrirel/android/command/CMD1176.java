/*
 * Sends language settings requests under command id and uid "1176". doLoad sends cmd "load", and
 * changeLanguage sends cmd "change" with the chosen language as the "lang" argument. Each builds a
 * new CommandParams after passing the target screen to prepare.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1176 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1176");

    @CommandMethod("settingsLanguage - 1176.json")
    public static void doLoad(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1176");
        params.put("cmd", "load");
        sendCommand("1176", params);
    }

    public static void changeLanguage(Screen target, String selectedLanguage) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1176");
        params.put("cmd", "change");
        params.putArg("lang", selectedLanguage);
        sendCommand("1176", params);
    }
}
