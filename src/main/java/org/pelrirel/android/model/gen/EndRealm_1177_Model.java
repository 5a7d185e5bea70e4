/*
 * Parses end-of-realm standings: a flag for the realm kind and two leader tables, one whose rows
 * carry controlled percentage and castle count, one whose rows carry wonders. update passes the
 * string to the inherited parseJson and calls parseResult only on a non-null node, so a failed
 * parse keeps the earlier lists and flag. Both tables share the RANK and ALLIANCE_NAME keys but
 * differ in their remaining columns.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EndRealm_1177_Model extends BaseModel {

    public List<ModelItem> leadersNormal;
    public List<ModelItem> leadersWonderful;
    /**
     * Read with asBoolean, so a missing is_normal_realm key reads as false.
     */
    public boolean isNormalRealm;
	//json key values
	public static final String IS_NORMAL_REALM = "is_normal_realm";
	public static final String LEADERS_NORMAL = "leaders_normal";
	public static final String LEADERS_WONDERFUL = "leaders_wonderful";
	public static final String RANK = "rank";
	public static final String ALLIANCE_NAME = "alliance_name";
	public static final String CONTROLLED_PERCENTAGE = "controlled_percentage";
	public static final String CASTLE_COUNT = "castle_count";
	public static final String WONDERS = "wonders";
	
	private static final String TAG = LogUtils.makeLogTag("EndRealm_1177_Model");
	
	
	@Override
	public void update(String jsonString) {
		final JsonNode result = parseJson(jsonString);
		if (result != null) {
			parseResult(result);
		}
	}

    private void parseResult(final JsonNode result) {
        isNormalRealm = result.path(IS_NORMAL_REALM).asBoolean();
        // Each leaders_normal element becomes a ModelItem of four text values; numbers such as the
        // percentage stay as strings, so 42.5 is stored as "42.5".
        leadersNormal = ParseUtils.parseJsonArray2MI(result, LEADERS_NORMAL,
                new ParseUtils.MINodeParser() {
                    @Override
                    public ModelItem parseNode(JsonNode jsonNode) {
                        ModelItem modelItem = new ModelItem();
                        modelItem.put(RANK, jsonNode.path(RANK).asText());
                        modelItem.put(ALLIANCE_NAME, jsonNode.path(ALLIANCE_NAME).asText());
                        modelItem.put(CONTROLLED_PERCENTAGE,
                                jsonNode.path(CONTROLLED_PERCENTAGE).asText());
                        modelItem.put(CASTLE_COUNT, jsonNode.path(CASTLE_COUNT).asText());
                        return modelItem;
                    }
                });

        // Parsed regardless of isNormalRealm: both leader lists are rebuilt on every update,
        // whatever the flag says.
        leadersWonderful = ParseUtils.parseJsonArray2MI(result, LEADERS_WONDERFUL,
                new ParseUtils.MINodeParser() {
                    @Override
                    public ModelItem parseNode(JsonNode jsonNode) {
                        ModelItem modelItem = new ModelItem();
                        modelItem.put(RANK, jsonNode.path(RANK).asText());
                        modelItem.put(ALLIANCE_NAME, jsonNode.path(ALLIANCE_NAME).asText());
                        modelItem.put(WONDERS, jsonNode.path(WONDERS).asText());
                        return modelItem;
                    }
                });
    }
}
