/*
 * Turns a JSON response string into public fields for a relief dispatch. update parses the text
 * with the inherited parseJson and calls parseResult only when that returns a node; otherwise the
 * earlier values stay. parseResult copies send_to, terrain_type and distance as text, and converts
 * army_to_send into ModelItem entries keyed by type and count.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceColoniesSendRelief_1155_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceColoniesSendRelief_1155_Model");

    public static final String ARMY_TO_SEND = "army_to_send";
    public static final String TERRAIN_TYPE = "terrain_type";
    public static final String DISTANCE = "distance";
    public static final String TYPE = "type";
    public static final String COUNT = "count";
    public static final String SEND_TO = "send_to";

    public List<ModelItem> armyToSend;
    public String terrainType;
    public String distance;
    public String sendTo;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        // path never returns null, so an absent key becomes an empty string, and a number such as
        // 12 becomes the text "12".
        sendTo = result.path(SEND_TO).asText();
        terrainType = result.path(TERRAIN_TYPE).asText();
        distance = result.path(DISTANCE).asText();
        armyToSend = ParseUtils.parseJsonArray2MI(result, ARMY_TO_SEND, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                // Each element node maps to a fresh ModelItem holding only its type and count,
                // both as text.
                ModelItem _item = new ModelItem();
                _item.put(TYPE, elementNode.path(TYPE).asText());
                _item.put(COUNT, elementNode.path(COUNT).asText());
                return _item;
            }
        });
    }
}
