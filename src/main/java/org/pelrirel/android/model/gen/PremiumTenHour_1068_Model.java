/*
 * Reads a flat JSON object into six public fields: the diamond balance, a taken flag and four
 * resource amounts kept as text. update calls parseResult only when the inherited parseJson
 * returns a node, so a failed parse leaves the previous values in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class PremiumTenHour_1068_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PremiumTenHour_1068_Model");
    public static final String YOUR_DIAMONDS_VALUE = "your_diamonds_value";
    public static final String IS_TAKEN = "is_taken";
    public static final String GOLD = "gold";
    public static final String WOOD = "wood";
    public static final String IRON = "iron";
    public static final String STONE = "stone";

    public String yourDiamondsValue;
    public boolean isTaken;
    public String gold;
    public String wood;
    public String iron;
    public String stone;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        yourDiamondsValue = rootNode.path(YOUR_DIAMONDS_VALUE).asText();
        // A missing key gives false, so an absent flag reads as not taken.
        isTaken = rootNode.path(IS_TAKEN).asBoolean();
        // Numbers are kept in their text form, for example 250 becomes "250", and a missing key
        // gives "".
        gold = rootNode.path(GOLD).asText();
        wood = rootNode.path(WOOD).asText();
        iron = rootNode.path(IRON).asText();
        stone = rootNode.path(STONE).asText();
    }
}
