/*
 * Sends the babysitter settings requests, all under command id and uid "1170" and each after
 * prepare on the target screen. doLoad loads the list. The other three send cmd "removeBabysat",
 * "removeBabysitter" or "changeRights", each with the account id sent as "userId", and
 * changeRights also sends the chosen rights as "rights".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1170 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1170");

    @CommandMethod("settingsBabysitters - 1170.json")
    public static void doLoad(Screen target) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1170");
        params.put("cmd", "load");
        sendCommand("1170", params);
    }

    /**
     * Sends cmd "removeBabysat", which differs from the "removeBabysitter" cmd of the method
     * below, though both pass babysitterId as "userId".
     */
    public static void removeBabysatAccount(Screen target, String babysitterId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1170");
        params.put("cmd", "removeBabysat");
        params.putArg("userId", babysitterId);
        sendCommand("1170", params);
    }
    public static void removeBabysitter(Screen target, String babysitterId) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1170");
        params.put("cmd", "removeBabysitter");
        params.putArg("userId", babysitterId);
        sendCommand("1170", params);
    }

    public static void changeBabysitterRights(Screen target, String babysitterId, String selectedRights) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1170");
        params.put("cmd", "changeRights");
        params.putArg("userId", babysitterId);
        // selectedRights goes in as a single "rights" string argument, sent as given.
        params.putArg("rights", selectedRights);
        sendCommand("1170", params);
    }
}
