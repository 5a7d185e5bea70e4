package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceWarsIncome_1148__Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceWarsIncome_1148__Model");
	public static final String IS_ALLIANCE_LEADER = "is_alliance_leader";
	public static final String WARS = "wars";
	public static final String ENEMY_ALLIANCE_NAME = "enemy_alliance_name";
	public static final String WOOD_INCOME = "wood_income";
	public static final String IRON_IMCOME = "iron_imcome";
	public static final String GOLD_INCOME_FOR_TREASURY = "gold_income_for_treasury";
	public static final String WAR_ID = "war_id";

	/**
	 * Stays false, the Java default, both before any parse and when the key is missing, so "not
	 * leader" and "unknown" look the same.
	 */
	public boolean isAllianceLeader;
	public List<ModelItem> wars;

	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	private void parseResult(JsonNode root) {
		// The anonymous parser maps one war node to a ModelItem; ParseUtils.parseJsonArray2MI
		// decides how the "wars" array is walked and what comes back when it is absent.
		wars = ParseUtils.parseJsonArray2MI(root, WARS, new ParseUtils.MINodeParser() {

			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem modelItem = new ModelItem();

				JsonNode _enemyAllianceNameNode = node.path(ENEMY_ALLIANCE_NAME);
				modelItem.put(ENEMY_ALLIANCE_NAME, _enemyAllianceNameNode.asText());

				JsonNode _woodIncomeNode = node.path(WOOD_INCOME);
				modelItem.put(WOOD_INCOME, _woodIncomeNode.asText());

				// The key is read and stored under the IRON_IMCOME constant exactly as declared,
				// so lookups on the items must use that constant.
				JsonNode _ironImcomeNode = node.path(IRON_IMCOME);
				modelItem.put(IRON_IMCOME, _ironImcomeNode.asText());

				JsonNode _goldIncomeForTreasuryNode = node.path(GOLD_INCOME_FOR_TREASURY);
				modelItem.put(GOLD_INCOME_FOR_TREASURY, _goldIncomeForTreasuryNode.asText());

				JsonNode _warIdNode = node.path(WAR_ID);
				modelItem.put(WAR_ID, _warIdNode.asText());
				return modelItem;
			}
		});

		// The flag is read independently of the array, so its position after the list has no
		// effect on the result.
		JsonNode _isAllianceLeaderNode = root.path(IS_ALLIANCE_LEADER);
		isAllianceLeader = _isAllianceLeaderNode.asBoolean();
	}
}
