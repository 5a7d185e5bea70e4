/*
 * Reads the "players" array of a search response into a list of ModelItems, one per player, with
 * race, name, alliance, points, id, position and distance all stored as text. update calls
 * parseResult only when the inherited parseJson returns a node, and then the whole list is
 * replaced.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class RankingsSearchPlayer_1112_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("RankingsSearchPlayer_1112_Model");
    public static final String PLAYERS = "players";
    public static final String PLAYER_RACE = "player_race";
    public static final String PLAYER_NAME = "player_name";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String PLAYER_POINTS = "player_points";
    public static final String PLAYER_ID = "player_id";
    public static final String POS_X = "pos_x";
    public static final String POS_Y = "pos_y";
    public static final String DISTANCE = "distance";

    public List<ModelItem> players;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        players = ParseUtils.parseJsonArray2MI(rootNode, PLAYERS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode e) {
                ModelItem mi = new ModelItem();
                mi.put(PLAYER_RACE, e.path(PLAYER_RACE).asText());
                mi.put(PLAYER_NAME, e.path(PLAYER_NAME).asText());
                mi.put(ALLIANCE_NAME, e.path(ALLIANCE_NAME).asText());
                mi.put(PLAYER_POINTS, e.path(PLAYER_POINTS).asText());
                mi.put(PLAYER_ID, e.path(PLAYER_ID).asText());
                // Position and distance are text, so numeric use such as sorting by distance needs
                // parsing first. A missing value is "", which integer parsing rejects.
                mi.put(POS_X, e.path(POS_X).asText());
                mi.put(POS_Y, e.path(POS_Y).asText());
                mi.put(DISTANCE, e.path(DISTANCE).asText());
                return mi;
            }
        });
    }
}
