package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1446 extends BaseCmdHelper {
    private static final String TAG = LogUtils.makeLogTag("CMD1446");
    /**
     * Load request for the alliance election screen.
     *
     * @param listener
     *            The screen listener for the command result events.
     */
    @CommandMethod(value = "allianceElections.json")
    public static void doLoad(Screen listener) {
        prepare(listener);

        // The load and vote requests share uid and command id 1446. Only the cmd value tells them
        // apart.
        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1446");
        extraParams.put("cmd", "load");

        sendCommand("1446", extraParams);
    }

    /**
     * Vote in the alliance elections.
     *
     * @param listener
     *            The screen listener for the command result events.
     * @param userId
     *            The userId.
     * @param voteId
     *            The voteId.
     */
    public static void doVote(Screen listener, String userId, String voteId) {
        prepare(listener);

        CommandParams extraParams = new CommandParams();
        extraParams.put("uid", "1446");
        // A cmd value of "vote" instead of "load" is what turns this into a vote.
        extraParams.put("cmd", "vote");
        // The keys are user_id and vote_id in snake case, unlike the camelCase keys in other
        // commands. Both ids are sent unchanged.
        extraParams.putArg("user_id", userId);
        extraParams.putArg("vote_id", voteId);

        sendCommand("1446", extraParams);
    }
}
