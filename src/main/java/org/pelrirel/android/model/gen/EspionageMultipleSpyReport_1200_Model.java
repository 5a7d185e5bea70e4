/*
 * Parses a spy report made of a target's name, race, alliance flag, mission type, four resource
 * totals and a list of unit types with counts. It extends BaseModel and implements
 * SpyReport_Model, so it can be passed wherever that interface is expected. update parses the
 * string with the inherited parseJson and fills the fields through parseResult only when a node
 * comes back; otherwise earlier values stay.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.SpyReport_Model;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EspionageMultipleSpyReport_1200_Model extends BaseModel implements SpyReport_Model {

    public String name;
    public String race;
    public String missionType;
    public String totalWood;
    public String totalIron;
    public String totalStone;
    public String totalGold;
    /**
     * Set with asBoolean, so a missing is_alliance key gives false.
     */
    public boolean isAlliance;

    public List<ModelItem> totalUnits;

    public static final String NAME = "name";
    public static final String RACE = "race";
    public static final String IS_ALLIANCE = "is_alliance";
    public static final String MISSION_TYPE = "mission_type";
    public static final String TOTAL_WOOD = "total_wood";
    public static final String TOTAL_IRON = "total_iron";
    public static final String TOTAL_STONE = "total_stone";
    public static final String TOTAL_GOLD = "total_gold";
    public static final String TOTAL_UNITS = "total_units";
    public static final String UNIT_TYPE = "unit_type";
    public static final String UNIT_COUNT = "unit_count";

    private static final String TAG = LogUtils.makeLogTag("EspionageMultipleSpyReport_1200_Model");

    @Override
    public void update(String jsonString) {
        final JsonNode result = parseJson(jsonString);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        name = result.path(NAME).asText();
        race = result.path(RACE).asText();
        isAlliance = result.path(IS_ALLIANCE).asBoolean();
        missionType = result.path(MISSION_TYPE).asText();
        // The four resource totals are stored as asText renders them, so a JSON number 1500
        // becomes the string "1500" and a missing key becomes an empty string.
        totalWood = result.path(TOTAL_WOOD).asText();
        totalIron = result.path(TOTAL_IRON).asText();
        totalStone = result.path(TOTAL_STONE).asText();
        totalGold = result.path(TOTAL_GOLD).asText();
        // Each total_units element yields a ModelItem holding a unit type and a unit count, both
        // as text.
        totalUnits = ParseUtils.parseJsonArray2MI(result, TOTAL_UNITS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode jsonNode) {
                ModelItem mi = new ModelItem();
                mi.put(UNIT_TYPE, jsonNode.path(UNIT_TYPE).asText());
                mi.put(UNIT_COUNT, jsonNode.path(UNIT_COUNT).asText());
                return mi;
            }
        });
    }
}
