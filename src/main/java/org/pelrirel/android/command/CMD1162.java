/*
 * Sends one request, command id and uid "1162" with cmd "load", for the quest list. Only the
 * target screen is needed, and it is passed to prepare first.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1162 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1162");

    @CommandMethod("questList.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1162");
        params.put("cmd", "load");
        sendCommand("1162", params);
    }

}
