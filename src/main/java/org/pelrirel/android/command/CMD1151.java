/*
 * Sends the poll-creation requests under command id and uid "1151". doLoad asks with cmd "load".
 * doCreate sends cmd "create" with the question, answers, duration and vote-privacy values as
 * form-data arguments. Both call prepare with the target screen before building their parameters.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1151 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1151");

    /*
     * Load the create poll screen
     */
    @CommandMethod("allianceCreatePoll - 1151.json")
    public static void doLoad(Screen target) {
        prepare(target);
        CommandParams params = new CommandParams();
        params.put("uid", "1151");
        params.put("cmd", "load");
        sendCommand("1151", params);
    }

    /*
     * Create a new poll for the alliance
     */
    public static void doCreate(Screen target, String question, String[] answers, String pollDuration, String votePrivacy) {
        prepare(target);

        CommandParams params = new CommandParams();
        params.put("uid", "1151");
        params.put("cmd", "create");
        params.putFormdataArg("question_title", question);
        // The answers array is handed over as one value under the "answer" key through
        // putFormdataArrayArg, rather than one putFormdataArg call per answer.
        params.putFormdataArrayArg("answer", answers);
        params.putFormdataArg("type_time", pollDuration);
        params.putFormdataArg("type_vote_by", votePrivacy);
        sendCommand("1151", params);
    }
}
