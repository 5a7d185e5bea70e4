/*
 * Reads the remaining time, a vote id and two candidate objects from a JSON response. Each
 * candidate object is flattened into a ModelItem keyed by user id, player name, avatar and vote
 * count. update calls parseResult only when parseJson returns a node, so a failed parse leaves the
 * previous candidates in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class AllianceElections_1446_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceElections_1446_Model");

    public static final String TIME_LEFT = "time_left";
    public static final String VOTE_ID = "vote_id";
    public static final String FIRST_CANDIDATE = "first_candidate";
    public static final String USER_ID = "user_id";
    public static final String PLAYER_NAME = "player_name";
    public static final String AVATAR = "avatar";
    public static final String VOTES_COUNT = "votes_count";
    public static final String SECOND_CANDIDATE = "second_candidate";

    public String timeLeft;
    public String voteId;
    /**
     * Both candidates use the same four keys, so code reading them can treat them alike.
     */
    public ModelItem firstCandidate;
    public ModelItem secondCandidate;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        timeLeft = result.path(TIME_LEFT).asText();
        voteId = result.path(VOTE_ID).asText();
        // A new ModelItem replaces the old one on each successful parse, so entries from an
        // earlier response never carry over.
        firstCandidate = new ModelItem();
        // If first_candidate is absent, path returns a missing node whose children are missing
        // too. All four entries then become empty strings instead of throwing.
        JsonNode _firstCandidateNode = result.path(FIRST_CANDIDATE);
        firstCandidate.put(USER_ID, _firstCandidateNode.path(USER_ID).asText());
        firstCandidate.put(PLAYER_NAME, _firstCandidateNode.path(PLAYER_NAME).asText());
        firstCandidate.put(AVATAR, _firstCandidateNode.path(AVATAR).asText());
        firstCandidate.put(VOTES_COUNT, _firstCandidateNode.path(VOTES_COUNT).asText());
        // The second candidate follows the same steps as the first, including the empty-string
        // result when its object is missing.
        secondCandidate = new ModelItem();
        JsonNode _secondCandidateNode = result.path(SECOND_CANDIDATE);
        secondCandidate.put(USER_ID, _secondCandidateNode.path(USER_ID).asText());
        secondCandidate.put(PLAYER_NAME, _secondCandidateNode.path(PLAYER_NAME).asText());
        secondCandidate.put(AVATAR, _secondCandidateNode.path(AVATAR).asText());
        secondCandidate.put(VOTES_COUNT, _secondCandidateNode.path(VOTES_COUNT).asText());
    }
}
