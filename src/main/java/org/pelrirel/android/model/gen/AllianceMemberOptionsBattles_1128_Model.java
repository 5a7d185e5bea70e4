/*
 * Reads a player name and a battles array from a JSON response. Each battle becomes a ModelItem
 * holding attacker, defender, date, an attacking-win flag and a battle id. update calls
 * parseResult only when parseJson returns a node, so an unparsable response keeps the earlier
 * list.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceMemberOptionsBattles_1128_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceMemberOptionsBattles_1128_Model");

    public static final String PLAYER_NAME = "player_name";
    public static final String BATTLES = "battles";
    public static final String ATTACKER = "attacker";
    public static final String DEFENDER = "defender";
    public static final String DATE = "date";
    public static final String IS_ATTACKING_WIN = "is_attacking_win";
    public static final String BATTLE_ID = "battle_id";

    public String playerName;
    /**
     * Each element of battles carries the five keys set in parseNode below.
     */
    public List<ModelItem> battles;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        playerName = result.path(PLAYER_NAME).asText();
        battles = ParseUtils.parseJsonArray2MI(result, BATTLES, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem _item = new ModelItem();
                _item.put(ATTACKER, elementNode.path(ATTACKER).asText());
                _item.put(DEFENDER, elementNode.path(DEFENDER).asText());
                _item.put(DATE, elementNode.path(DATE).asText());
                // is_attacking_win is put as a boolean, unlike the text values around it. It is
                // false when the key is absent, and true for a true literal, the text "true" or a
                // non-zero number.
                _item.put(IS_ATTACKING_WIN, elementNode.path(IS_ATTACKING_WIN).asBoolean());
                // battle_id stays as text, so a numeric id such as 42 becomes "42".
                _item.put(BATTLE_ID, elementNode.path(BATTLE_ID).asText());
                return _item;
            }
        });
    }
}
