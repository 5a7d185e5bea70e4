/*
 * Reads one page of a player ranking: whether the caller's own rank is available, that rank, the
 * page number, a last-page flag and a list of ranked players as ModelItems. parseResult runs only
 * when the inherited parseJson returns a node, and it reads the four scalar fields before the
 * list. Every value in a list item is stored as text, keyed by the same constant as its JSON name.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class RankingsPlayer_1109_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("RankingsPlayer_1109_Model");
    public static final String IS_MY_RANK_AVAILABLE = "is_my_rank_available";
    public static final String USER_RANK = "user_rank";
    public static final String CURRENT_PAGE = "current_page";
    public static final String IS_LAST_PAGE = "is_last_page";
    public static final String PLAYERS_RANKING = "players_ranking";
    public static final String PLAYER_ID = "player_id";
    public static final String PLAYER_RANK = "player_rank";
    public static final String PLAYER_RACE = "player_race";
    public static final String PLAYER_NAME = "player_name";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String PLAYER_POINTS = "player_points";
    public static final String PLAYER_MILITARY_POINTS = "player_military_points";
    public static final String PLAYER_HONOR = "player_honor";

    public boolean isMyRankAvailable;
    public String userRank;
    public String currentPage;
    public boolean isLastPage;
    public List<ModelItem> playersRanking;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        // A missing flag gives false; userRank below is still read either way, and is "" when
        // absent.
        isMyRankAvailable = rootNode.path(IS_MY_RANK_AVAILABLE).asBoolean();
        userRank = rootNode.path(USER_RANK).asText();
        // Kept as text, so page 3 arrives as "3" and must be parsed before any arithmetic such as
        // adding one.
        currentPage = rootNode.path(CURRENT_PAGE).asText();
        isLastPage = rootNode.path(IS_LAST_PAGE).asBoolean();
        // Each element of "players_ranking" becomes one ModelItem with eight text entries; an
        // element that lacks a key gets "" for it.
        playersRanking = ParseUtils.parseJsonArray2MI(rootNode, PLAYERS_RANKING, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode e) {
                ModelItem mi = new ModelItem();
                mi.put(PLAYER_ID, e.path(PLAYER_ID).asText());
                mi.put(PLAYER_RANK, e.path(PLAYER_RANK).asText());
                mi.put(PLAYER_RACE, e.path(PLAYER_RACE).asText());
                mi.put(PLAYER_NAME, e.path(PLAYER_NAME).asText());
                mi.put(ALLIANCE_NAME, e.path(ALLIANCE_NAME).asText());
                mi.put(PLAYER_POINTS, e.path(PLAYER_POINTS).asText());
                mi.put(PLAYER_MILITARY_POINTS, e.path(PLAYER_MILITARY_POINTS).asText());
                mi.put(PLAYER_HONOR, e.path(PLAYER_HONOR).asText());
                return mi;
            }
        });
    }
}
