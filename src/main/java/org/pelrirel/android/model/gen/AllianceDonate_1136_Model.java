/*
 * Copies a percentage and two sets of wood, iron, stone and gold amounts from a JSON response into
 * public string fields: one set under the alliance prefix and one under the available prefix.
 * update calls parseResult only when parseJson returns a node; otherwise every field keeps its
 * last value.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceDonate_1136_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDonate_1136_Model");

    public static final String PERCENTAGE = "percentage";
    public static final String ALLIANCE_WOOD = "alliance_wood";
    public static final String ALLIANCE_IRON = "alliance_iron";
    public static final String ALLIANCE_STONE = "alliance_stone";
    public static final String ALLIANCE_GOLD = "alliance_gold";
    public static final String AVAILABLE_WOOD = "available_wood";
    public static final String AVAILABLE_IRON = "available_iron";
    public static final String AVAILABLE_STONE = "available_stone";
    public static final String AVAILABLE_GOLD = "available_gold";

    /**
     * All nine values are kept as text rather than numbers, so callers comparing or adding amounts
     * must parse them first.
     */
    public String percentage;
    public String allianceWood;
    public String allianceIron;
    public String allianceStone;
    public String allianceGold;
    public String availableWood;
    public String availableIron;
    public String availableStone;
    public String availableGold;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        // An absent key becomes an empty string. A decimal such as 12.5 keeps its text form
        // "12.5", and no rounding happens here.
        percentage = result.path(PERCENTAGE).asText();
        allianceWood = result.path(ALLIANCE_WOOD).asText();
        allianceIron = result.path(ALLIANCE_IRON).asText();
        allianceStone = result.path(ALLIANCE_STONE).asText();
        allianceGold = result.path(ALLIANCE_GOLD).asText();
        availableWood = result.path(AVAILABLE_WOOD).asText();
        availableIron = result.path(AVAILABLE_IRON).asText();
        availableStone = result.path(AVAILABLE_STONE).asText();
        availableGold = result.path(AVAILABLE_GOLD).asText();
    }
}
