/*
 * Reads the diamond balance and a list of worlds from a JSON response. Each world becomes a
 * ModelItem with id, name and available diamonds, all stored as text. parseResult runs only when
 * the inherited parseJson yields a node, and then it replaces both fields.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class PremiumTransferDiamonds_1071_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PremiumTransferDiamonds_1071_Model");
    public static final String YOUR_DIAMONDS_VALUE = "your_diamonds_value";
    public static final String WORLDS_LIST = "worlds_list";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String AVAILABLE_DIAMONDS = "available_diamonds";

    public String yourDiamondsValue;
    public List<ModelItem> worldsList;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        yourDiamondsValue = rootNode.path(YOUR_DIAMONDS_VALUE).asText();
        // The callback runs once per element of "worlds_list"; a world that lacks a key still gets
        // that key, set to "".
        worldsList = ParseUtils.parseJsonArray2MI(rootNode, WORLDS_LIST, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode e) {
                ModelItem mi = new ModelItem();
                mi.put(ID, e.path(ID).asText());
                mi.put(NAME, e.path(NAME).asText());
                // Kept as text, so a value like 40 arrives as "40" and must be parsed before any
                // arithmetic.
                mi.put(AVAILABLE_DIAMONDS, e.path(AVAILABLE_DIAMONDS).asText());
                return mi;
            }
        });
    }
}
