/*
 * Turns a JSON response into a diamond balance string and a list of chest entries. Each chest
 * entry is a ModelItem of text fields plus a nested ModelItem of rewards. update parses the string
 * through the inherited parseJson and runs parseResult only when that yields a node; otherwise
 * both fields keep their earlier values. Missing keys never throw: path returns a missing node, so
 * asText gives "" and asBoolean gives false.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class PremiumResCaskets_1066_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PremiumResCaskets_1066_Model");
    public static final String YOUR_DIAMONDS_VALUE = "your_diamonds_value";
    public static final String RESOURCE_CHESTS = "resource_chests";
    public static final String CHEST_ID = "chest_id";
    public static final String COUNT = "count";
    public static final String NAME = "name";
    public static final String REWARDS = "rewards";
    public static final String GOLD = "gold";
    public static final String IRON = "iron";
    public static final String MAX_HAPPINESS = "max_happiness";
    public static final String STONE = "stone";
    public static final String WOOD = "wood";

    public String yourDiamondsValue;
    public List<ModelItem> resourceChests;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        yourDiamondsValue = rootNode.path(YOUR_DIAMONDS_VALUE).asText();
        // Each array element passes through parseNode below. Keys in the resulting items are the
        // same constants used to read the JSON, so callers look values up with these constants.
        resourceChests = ParseUtils.parseJsonArray2MI(rootNode, RESOURCE_CHESTS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode e) {
                ModelItem mi = new ModelItem();
                mi.put(CHEST_ID, e.path(CHEST_ID).asText());
                mi.put(COUNT, e.path(COUNT).asText());
                mi.put(NAME, e.path(NAME).asText());
                // If "rewards" is absent, rewardsNode is a missing node and every reward entry is
                // still put, as "" or false, so the nested item always has all five keys.
                JsonNode rewardsNode = e.path(REWARDS);

                ModelItem _rewards = new ModelItem();
                _rewards.put(GOLD, rewardsNode.path(GOLD).asText());
                _rewards.put(IRON, rewardsNode.path(IRON).asText());
                // This reward is stored as a Boolean rather than text, unlike the others; a JSON
                // true or the text "true" gives true, and a missing key gives false.
                _rewards.put(MAX_HAPPINESS, rewardsNode.path(MAX_HAPPINESS).asBoolean());
                _rewards.put(STONE, rewardsNode.path(STONE).asText());
                _rewards.put(WOOD, rewardsNode.path(WOOD).asText());
                mi.put(REWARDS, _rewards);
                return mi;
            }
        });
    }
}
