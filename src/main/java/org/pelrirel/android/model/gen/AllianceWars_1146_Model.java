package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceWars_1146_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceWars_1146_Model");
	public static final String IMMINENT_WARS = "imminent_wars";
	public static final String ACTIVE_WARS = "active_wars";
	public static final String FINISHED_WARS = "finished_wars";
	public static final String ENEMY_ALLIANCE_NAME = "enemy_alliance_name";
	public static final String START = "start";
	public static final String END = "end";
	public static final String YOUR_MP = "your_MP";
	public static final String ENEMY_MP = "enemy_MP";
	public static final String ALLIES_IN_VACATION_MODE = "allies_in_vacation_mode";
	public static final String ENEMIES_IN_VACATION_MODE = "enemies_in_vacation_mode";
	public static final String WINNER_NAME = "winner_name";
	public static final String WAR_ID = "war_id";

	/**
	 * Only these items carry WAR_ID and the two vacation-mode entries.
	 */
	public List<ModelItem> activeWars;
	/**
	 * Items here carry WINNER_NAME but no WAR_ID, so code that needs a war id cannot use finished
	 * wars.
	 */
	public List<ModelItem> finishedWars;
	/**
	 * Items here hold only the enemy alliance name and the start value.
	 */
	public List<ModelItem> imminentWars;

	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	private void parseResult(JsonNode root) {
		// The three lists are parsed independently; a missing array affects only its own field,
		// with the result decided by ParseUtils.parseJsonArray2MI.
		imminentWars = ParseUtils.parseJsonArray2MI(root, IMMINENT_WARS, new ParseUtils.MINodeParser() {

			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem modelItem = new ModelItem();

				JsonNode _enemyAllianceNameNode = node.path(ENEMY_ALLIANCE_NAME);
				modelItem.put(ENEMY_ALLIANCE_NAME, _enemyAllianceNameNode.asText());

				JsonNode _startNode = node.path(START);
				modelItem.put(START, _startNode.asText());
				return modelItem;
			}
		});

		activeWars = ParseUtils.parseJsonArray2MI(root, ACTIVE_WARS, new ParseUtils.MINodeParser() {

			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem modelItem = new ModelItem();

				// An active war item has eight entries; each missing key still produces an entry
				// with value "".
				JsonNode _warIdNode = node.path(WAR_ID);
				modelItem.put(WAR_ID, _warIdNode.asText());

				JsonNode _enemyAllianceNameNode = node.path(ENEMY_ALLIANCE_NAME);
				modelItem.put(ENEMY_ALLIANCE_NAME, _enemyAllianceNameNode.asText());

				JsonNode _startNode = node.path(START);
				modelItem.put(START, _startNode.asText());

				JsonNode _endNode = node.path(END);
				modelItem.put(END, _endNode.asText());

				// The JSON keys "your_MP" and "enemy_MP" keep their upper-case suffix, so matching
				// is case-sensitive and must use these constants.
				JsonNode _yourMpNode = node.path(YOUR_MP);
				modelItem.put(YOUR_MP, _yourMpNode.asText());

				JsonNode _enemyMpNode = node.path(ENEMY_MP);
				modelItem.put(ENEMY_MP, _enemyMpNode.asText());

				JsonNode _alliesInVacationModeNode = node.path(ALLIES_IN_VACATION_MODE);
				modelItem.put(ALLIES_IN_VACATION_MODE, _alliesInVacationModeNode.asText());

				JsonNode _enemiesInVacationModeNode = node.path(ENEMIES_IN_VACATION_MODE);
				modelItem.put(ENEMIES_IN_VACATION_MODE, _enemiesInVacationModeNode.asText());
				return modelItem;
			}
		});

		finishedWars = ParseUtils.parseJsonArray2MI(root, FINISHED_WARS, new ParseUtils.MINodeParser() {

			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem modelItem = new ModelItem();

				JsonNode _enemyAllianceNameNode = node.path(ENEMY_ALLIANCE_NAME);
				modelItem.put(ENEMY_ALLIANCE_NAME, _enemyAllianceNameNode.asText());

				JsonNode _startNode = node.path(START);
				modelItem.put(START, _startNode.asText());

				JsonNode _endNode = node.path(END);
				modelItem.put(END, _endNode.asText());

				JsonNode _yourMpNode = node.path(YOUR_MP);
				modelItem.put(YOUR_MP, _yourMpNode.asText());

				JsonNode _enemyMpNode = node.path(ENEMY_MP);
				modelItem.put(ENEMY_MP, _enemyMpNode.asText());

				// For example, {"enemy_alliance_name":"X","winner_name":"X"} yields an item with
				// those two values and "" for start, end, your_MP and enemy_MP.
				JsonNode _winnerNameNode = node.path(WINNER_NAME);
				modelItem.put(WINNER_NAME, _winnerNameNode.asText());
				return modelItem;
			}
		});
	}
}
