/*
 * Reads influence data from a JSON response: a realm_lords object becomes a single ModelItem with
 * name and relationship, realm_lords_duration becomes text, and the alliances array becomes a list
 * of ModelItems. Each alliance item nests its alliance_name object as a ModelItem with name and
 * relationship, next to control percentage and controlled castles as text. All three fields change
 * only when parseJson yields a root node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class PoliticsInfluenceRange_1075_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PoliticsInfluenceRange_1075_Model");
    /**
     * Replaced by a fresh ModelItem on each successful parse, so a reference held from an earlier
     * update is not modified.
     */
    public ModelItem realmLords;
    public String realmLordsDuration;
    public List<ModelItem> alliances;

    /**
     * NAME and RELATIONSHIP are read inside the realm_lords object and inside each alliance_name
     * object.
     */
    public static final String NAME = "name";
    public static final String RELATIONSHIP = "relationship";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String CONTROL_PERCENTAGE = "control_percentage";
    public static final String CONTROLLED_CASTLES = "controlled_castles";

    public static final String REALM_LORDS = "realm_lords";
    public static final String REALM_LORDS_DURATION = "realm_lords_duration";
    public static final String ALLIANCES = "alliances";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        realmLords = new ModelItem();
        // When realm_lords is absent, path gives a missing node and both entries below become
        // empty strings.
        JsonNode realmLordsNode = rootNode.path(REALM_LORDS);
        realmLords.put(NAME, realmLordsNode.path(NAME).asText());
        realmLords.put(RELATIONSHIP, realmLordsNode.path(RELATIONSHIP).asText());

        realmLordsDuration = rootNode.path(REALM_LORDS_DURATION).asText();

        alliances = ParseUtils.parseJsonArray2MI(rootNode, ALLIANCES, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode node) {
                ModelItem modelItem = new ModelItem();

                // alliance_name is read as an object, not as a string; its name and relationship
                // go into a nested ModelItem stored under ALLIANCE_NAME.
                JsonNode allianceNameNode = node.path(ALLIANCE_NAME);
                ModelItem allianceName = new ModelItem();
                allianceName.put(NAME, allianceNameNode.path(NAME).asText());
                allianceName.put(RELATIONSHIP, allianceNameNode.path(RELATIONSHIP).asText());

                modelItem.put(ALLIANCE_NAME, allianceName);

                // Kept as text, so a percentage of 42.5 is stored as "42.5" and callers must parse
                // it before comparing.
                modelItem.put(CONTROL_PERCENTAGE, node.path(CONTROL_PERCENTAGE).asText());
                modelItem.put(CONTROLLED_CASTLES, node.path(CONTROLLED_CASTLES).asText());

                return modelItem;
            }
        });
    }
}
