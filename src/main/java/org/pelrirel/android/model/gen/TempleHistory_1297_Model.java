/*
 * Parses a temple history response into a bonus flag, a chest category and two ModelItem lists:
 * opened chests with an empty flag, value and reward type, and per-category stats with max and
 * open chest counts. update parses through the base class and parseResult fills the fields only
 * when a root node is returned.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class TempleHistory_1297_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("TempleHistory_1297_Model");
	
	public boolean isBonusChest;
	public String chestCategory;
	public List<ModelItem> chests;
	public List<ModelItem> chestStats;
	
	public static final String IS_BONUS_CHEST = "is_bonus_chest";
	public static final String CHEST_CATEGORY = "chest_category";
	public static final String CHESTS = "chests";
	public static final String IS_EMPTY = "is_empty";
	public static final String VALUE = "value";
	public static final String REWARD_TYPE = "reward_type";
	public static final String CHEST_STATS = "chest_stats";
	public static final String CATEGORY = "category";
	public static final String MAX_CHESTS = "max_chests";
	public static final String OPEN_CHESTS = "open_chests";
	

	public TempleHistory_1297_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		// A missing is_bonus_chest key reads as false.
		isBonusChest = resultNode.path(IS_BONUS_CHEST).asBoolean();
		chestCategory = resultNode.path(CHEST_CATEGORY).asText();
		// Each chest keeps is_empty as a boolean and the rest as text, the same entries as
		// opened_chest in TempleChests_1295_Model apart from its chest position.
		chests = ParseUtils.parseJsonArray2MI(resultNode, CHESTS, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(IS_EMPTY, arrayNode.path(IS_EMPTY).asBoolean());
				mi.put(VALUE, arrayNode.path(VALUE).asText());
				mi.put(REWARD_TYPE, arrayNode.path(REWARD_TYPE).asText());
				return mi;
			}
		});
		// Counts stay strings, so with max_chests "10" and open_chests "4" the remaining six can
		// only be worked out after parsing both to integers.
		chestStats = ParseUtils.parseJsonArray2MI(resultNode, CHEST_STATS, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(CATEGORY, arrayNode.path(CATEGORY).asText());
				mi.put(MAX_CHESTS, arrayNode.path(MAX_CHESTS).asText());
				mi.put(OPEN_CHESTS, arrayNode.path(OPEN_CHESTS).asText());
				return mi;
			}
		});
		
	}
	
}
