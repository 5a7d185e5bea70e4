/*
 * Reads the active_wars array of a JSON response into a list of ModelItems, one per war. Each item
 * holds two nested ModelItems, under aggressor and defender, with name and relationship text, plus
 * start, end and the two military point values as text. The list is replaced only when parseJson
 * yields a root node, so a failed parse keeps the previous list.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class PoliticsActiveWars_1074_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PoliticsActiveWars_1074_Model");
    public List<ModelItem> activeWars;

    /**
     * NAME and RELATIONSHIP are keys inside the nested aggressor and defender objects, not of the
     * war element itself.
     */
    public static final String NAME = "name";
    public static final String RELATIONSHIP = "relationship";
    public static final String AGGRESSOR = "aggressor";
    public static final String DEFENDER = "defender";
    public static final String START = "start";
    public static final String END = "end";
    public static final String AGGRESSOR_MILITARY_POINTS = "aggressor_military_points";
    public static final String DEFENDER_MILITARY_POINTS = "defender_military_points";

    public static final String ACTIVE_WARS = "active_wars";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        activeWars = ParseUtils.parseJsonArray2MI(rootNode, ACTIVE_WARS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode node) {
                ModelItem modelItem = new ModelItem();

                // If aggressor is absent, path returns a missing node and the nested path calls
                // return missing nodes too, so the item still gets an aggressor ModelItem holding
                // two empty strings instead of failing.
                JsonNode aggressorNode = node.path(AGGRESSOR);
                ModelItem aggressor = new ModelItem();
                aggressor.put(NAME, aggressorNode.path(NAME).asText());
                aggressor.put(RELATIONSHIP, aggressorNode.path(RELATIONSHIP).asText());

                // The nested value is a ModelItem, not text, so readers of AGGRESSOR must expect
                // an item and read NAME and RELATIONSHIP from it.
                modelItem.put(AGGRESSOR, aggressor);

                // Same two-key shape as the aggressor, built into its own ModelItem so the two
                // sides never share one instance.
                JsonNode defenderNode = node.path(DEFENDER);
                ModelItem defender = new ModelItem();
                defender.put(NAME, defenderNode.path(NAME).asText());
                defender.put(RELATIONSHIP, defenderNode.path(RELATIONSHIP).asText());

                modelItem.put(DEFENDER, defender);

                // The remaining values sit directly on the war element; numbers become their
                // decimal text, such as 320 giving "320".
                modelItem.put(START, node.path(START).asText());
                modelItem.put(END, node.path(END).asText());
                modelItem.put(AGGRESSOR_MILITARY_POINTS, node.path(AGGRESSOR_MILITARY_POINTS).asText());
                modelItem.put(DEFENDER_MILITARY_POINTS, node.path(DEFENDER_MILITARY_POINTS).asText());

                return modelItem;
            }
        });
    }
}
