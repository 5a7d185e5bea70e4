/*
 * Reads a player name and a units array from a JSON response. Each array element becomes a
 * ModelItem with unit type and unit count as text. update calls parseResult only when parseJson
 * returns a node; otherwise both fields keep their previous values.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceMemberOptionsArmies_1130_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceMemberOptionsArmies_1130_Model");

    public static final String PLAYER_NAME = "player_name";
    public static final String UNITS = "units";
    public static final String UNIT_TYPE = "unit_type";
    public static final String UNIT_COUNT = "unit_count";

    public String playerName;
    public List<ModelItem> units;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        playerName = result.path(PLAYER_NAME).asText();
        units = ParseUtils.parseJsonArray2MI(result, UNITS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                // Both values are stored as text. A count of 30 becomes "30", and a missing key
                // becomes an empty string.
                ModelItem _item = new ModelItem();
                _item.put(UNIT_TYPE, elementNode.path(UNIT_TYPE).asText());
                _item.put(UNIT_COUNT, elementNode.path(UNIT_COUNT).asText());
                return _item;
            }
        });
    }
}
