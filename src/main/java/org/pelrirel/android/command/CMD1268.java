package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1268 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1268");

    /**
     * Executes the load command.
     *
     * @param screen
     *            The calling screen.
     */
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1268");
        // This class sends the verb under cmd, while several neighbouring commands use action.
        params.put("cmd", "load");
        sendCommand("1268", params);
    }

    /**
     * Executes the repair fortress command.
     *
     * @param screen
     *            The calling screen.
     */
    public static void repairFortress(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1268");
        // No fortress id is passed, so only uid and cmd go in the request.
        params.put("cmd", "repairFortress");
        sendCommand("1182", params);
    }
}
