/*
 * Reads a wonder ranking from JSON: the wonder type as text and a list of ranked players as
 * ModelItems. update runs parseResult only when the inherited parseJson returns a node, and the
 * type is read before the list. Each item holds the player's wonder level, rank, race, name, id,
 * alliance and points, all as text.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class RankingsWonder_1117_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("RankingsWonder_1117_Model");
    public static final String WONDER_TYPE = "wonder_type";
    public static final String PLAYERS_RANKING = "players_ranking";
    public static final String WONDER_LEVEL = "wonder_level";
    public static final String PLAYER_RANK = "player_rank";
    public static final String PLAYER_RACE = "player_race";
    public static final String PLAYER_NAME = "player_name";
    public static final String PLAYER_ID = "player_id";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String PLAYER_POINTS = "player_points";

    public String wonderType;
    public List<ModelItem> playersRanking;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        // A missing type gives "" rather than null.
        wonderType = rootNode.path(WONDER_TYPE).asText();
        // Each array element becomes one ModelItem through parseNode; keys absent from an element
        // are stored as "", so every item has all seven keys.
        playersRanking = ParseUtils.parseJsonArray2MI(rootNode, PLAYERS_RANKING, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode e) {
                ModelItem mi = new ModelItem();
                mi.put(WONDER_LEVEL, e.path(WONDER_LEVEL).asText());
                mi.put(PLAYER_RANK, e.path(PLAYER_RANK).asText());
                mi.put(PLAYER_RACE, e.path(PLAYER_RACE).asText());
                mi.put(PLAYER_NAME, e.path(PLAYER_NAME).asText());
                mi.put(PLAYER_ID, e.path(PLAYER_ID).asText());
                mi.put(ALLIANCE_NAME, e.path(ALLIANCE_NAME).asText());
                mi.put(PLAYER_POINTS, e.path(PLAYER_POINTS).asText());
                return mi;
            }
        });
    }
}
