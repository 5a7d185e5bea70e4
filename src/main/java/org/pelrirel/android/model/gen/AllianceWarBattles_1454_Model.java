package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceWarBattles_1454_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceWarBattles_1454_Model");
	public static final String BATTLES = "battles";
	public static final String ALLIANCE_NAME = "alliance_name";
	public static final String ATTACKER = "attacker";
	public static final String DEFENDER = "defender";
	public static final String DATE = "date";
	public static final String IS_ATTACKING_WIN = "is_attacking_win";
	public static final String BATTLE_ID = "battle_id";
	
	/**
	 * Read from the top level, not from inside a battle entry; it is "" when the key is absent.
	 */
	public String allianceName;
	public List<ModelItem> battles;

	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	private void parseResult(JsonNode root) {
		JsonNode _allianceNameNode = root.path(ALLIANCE_NAME);
		allianceName = _allianceNameNode.asText();
		
		// Each battle node becomes a ModelItem with attacker, defender, date, is_attacking_win and
		// battle_id entries.
		battles = ParseUtils.parseJsonArray2MI(root,  BATTLES, new ParseUtils.MINodeParser() {
			
			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem modelItem = new ModelItem();
				
				JsonNode _attackerNode = node.path(ATTACKER);
				modelItem.put(ATTACKER, _attackerNode.asText());
				
				JsonNode _defenderNode = node.path(DEFENDER);
				modelItem.put(DEFENDER, _defenderNode.asText());
				
				JsonNode _dateNode = node.path(DATE);
				modelItem.put(DATE, _dateNode.asText());
				
				JsonNode _isAttackingWinNode = node.path(IS_ATTACKING_WIN);
				// asBoolean gives true for JSON true, for the text "true" and for a non-zero
				// number, and false for a missing key or anything else. Readers must fetch this
				// entry as a boolean rather than a String.
				modelItem.put(IS_ATTACKING_WIN, _isAttackingWinNode.asBoolean());
				
				JsonNode _battleIdNode = node.path(BATTLE_ID);
				modelItem.put(BATTLE_ID, _battleIdNode.asText());
				
				return modelItem;
			}
		});
	}
}
