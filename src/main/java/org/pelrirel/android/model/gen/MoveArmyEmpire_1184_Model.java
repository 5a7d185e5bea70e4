/*
 * Turns a JSON response into two lists of army entries, one from the field_army array and one from
 * garrison_army. update parses the text, and parseResult rebuilds both lists only when that parse
 * yields a root node. Each array element becomes a ModelItem holding location, location_number and
 * unit_count as text. Callers read the public list fields after update returns.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MoveArmyEmpire_1184_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("MoveArmyEmpire_1184_Model");
    public List<ModelItem> fieldArmy;
    public List<ModelItem> garrisonArmy;

    public static final String LOCATION = "location";
    public static final String LOCATION_NUMBER = "location_number";
    public static final String UNIT_COUNT = "unit_count";

    public static final String FIELD_ARMY = "field_army";
    public static final String GARRISON_ARMY = "garrison_army";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        // A null root skips parseResult, so both lists keep whatever an earlier update left, or
        // null if none has succeeded yet.
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // asText turns a number into its decimal text, so a unit_count of 40 is stored as "40"; a
        // key absent from the element gives path a missing node, whose asText is an empty string
        // rather than null.
        fieldArmy = ParseUtils.parseJsonArray2MI(rootNode, FIELD_ARMY, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode node) {
                ModelItem modelItem = new ModelItem();
                modelItem.put(LOCATION, node.path(LOCATION).asText());
                modelItem.put(LOCATION_NUMBER, node.path(LOCATION_NUMBER).asText());
                modelItem.put(UNIT_COUNT, node.path(UNIT_COUNT).asText());

                return modelItem;
            }
        });

        // Built by a separate call with the same three keys, so the garrison list is filled even
        // when field_army is absent, and the reverse.
        garrisonArmy = ParseUtils.parseJsonArray2MI(rootNode, GARRISON_ARMY, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode node) {
                ModelItem modelItem = new ModelItem();
                modelItem.put(LOCATION, node.path(LOCATION).asText());
                modelItem.put(LOCATION_NUMBER, node.path(LOCATION_NUMBER).asText());
                modelItem.put(UNIT_COUNT, node.path(UNIT_COUNT).asText());

                return modelItem;
            }
        });
    }
}
