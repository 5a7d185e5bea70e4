/*
 * Builds the requests for command 1269, each with uid 1269, a cmd entry and the selected category
 * as the tab argument. Load and reduce send only those entries; research, instant, cancel and
 * moveToFront all go through doAction, which also adds the build id as a form-data field. Every
 * method calls prepare with the screen before building a fresh CommandParams and sending it under
 * id 1269.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1269 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1269");

    public static void doLoad(Screen screen, String selectedCategory) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1269");
        params.put("cmd", "load");
        params.putArg("tab", selectedCategory);
        sendCommand("1269", params);
    }

    public static void doResearch(Screen screen, String selectedCategory, String buildId) {
        doAction(screen, "research", selectedCategory, buildId);
    }

    public static void doReduce(Screen screen, String selectedCategory) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1269");
        params.put("cmd", "reduce");
        params.putArg("tab", selectedCategory);
        sendCommand("1269", params);
    }

    public static void doInstant(Screen screen, String selectedCategory, String buildId) {
        doAction(screen, "instant", selectedCategory, buildId);
    }

    public static void doCancel(Screen screen, String selectedCategory, String buildId) {
        doAction(screen, "cancel", selectedCategory, buildId);
    }

    public static void doMoveToFront(Screen screen, String selectedCategory, String buildId) {
        doAction(screen, "moveToFront", selectedCategory, buildId);
    }

    /**
     * Shared by the four build actions, and cmd is sent exactly as given, so doCancel(screen, "a",
     * "7") sends cmd=cancel, tab=a and the form field build_id=7.
     */
    public static void doAction(Screen screen, String cmd, String selectedCategory, String buildId) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1269");
        params.put("cmd", cmd);
        params.putArg("tab", selectedCategory);
        params.putFormdataArg("build_id", buildId);
        sendCommand("1269", params);
    }
}
