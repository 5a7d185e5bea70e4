/*
 * Reads two text fields, the diamond balance and the cost, from a JSON response, and updates them
 * only when the inherited parseJson returns a node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class PremiumVacationMode_1069_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PremiumVacationMode_1069_Model");
    public static final String YOUR_DIAMONDS_VALUE = "your_diamonds_value";
    public static final String DIAMONDS_COST = "diamonds_cost";

    public String yourDiamondsValue;
    public String diamondsCost;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        yourDiamondsValue = rootNode.path(YOUR_DIAMONDS_VALUE).asText();
        // A missing key yields "" rather than null, so code converting this to a number must
        // handle the empty case.
        diamondsCost = rootNode.path(DIAMONDS_COST).asText();
    }
}
