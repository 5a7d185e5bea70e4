/*
 * Holds alliance statistics read from one JSON object. update hands the raw string to the
 * inherited parseJson, and when that yields a root node, parseResult copies sixteen top-level
 * values into the public String fields of the same meaning. Callers read those fields directly
 * once update returns. Every value is kept as text, so numeric statistics must be converted by
 * whoever reads them.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceStatistics_1158_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceStatistics_1158_Model");
	/**
	 * Each constant is the literal JSON key that parseResult looks up for the matching field; the
	 * same strings are exposed so other code can refer to the keys.
	 */
	public static final String TOTAL_WOOD = "total_wood";
	public static final String TOTAL_IRON = "total_iron";
	public static final String TOTAL_STRONE = "total_strone";
	public static final String TOTAL_GOLD = "total_gold";
	public static final String ALLIANCE_VALUE = "alliance_value";
	public static final String POINTS = "points";
	public static final String MILITARY_POINTS = "military_points";
	public static final String ALLIANCE_OFFENSIVE_VICTORIES = "alliance_offensive_victories";
	public static final String ALLIANCE_OFFENSIVE_DEFEATS = "alliance_offensive_defeats";
	public static final String ALLIANCE_DEFENSIVE_VICTORIES = "alliance_defensive_victories";
	public static final String ALLIANCE_DEFENSIVE_DEFEATS = "alliance_defensive_defeats";
	public static final String OWNED_CASTLES = "owned_castles";
	public static final String OWNED_RALLY_POINTS = "owned_rally_points";
	public static final String ALLIANCE_UPKEEP = "alliance_upkeep";
	public static final String COLONY_UPKEEP_BONUS = "colony_upkeep_bonus";
	public static final String TOTAL_UPKEEP = "total_upkeep";

	/**
	 * All sixteen fields stay null until the first successful parse, because only parseResult
	 * assigns them.
	 */
	public String allianceDefensiveDefeats;
	public String allianceDefensiveVictories;
	public String allianceOffensiveDefeats;
	public String allianceOffensiveVictories;
	public String allianceUpkeep;
	public String allianceValue;
	public String colonyUpkeepBonus;
	public String militaryPoints;
	public String ownedCastles;
	public String ownedRallyPoints;
	public String points;
	public String totalGold;
	public String totalIron;
	public String totalStrone;
	public String totalUpkeep;
	public String totalWood;

	/**
	 * When parseJson returns null, nothing is assigned, so the fields keep whatever an earlier
	 * update stored, or null if none succeeded; a failed parse cannot be told apart from stale
	 * data.
	 */
	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	/**
	 * Jackson's path never returns null: a missing key gives a missing node whose asText is an
	 * empty string, so an absent statistic becomes "" rather than null, while an explicit JSON
	 * null becomes the text "null". For example, {"total_wood": 1200} leaves totalWood as "1200"
	 * and every other field as "".
	 */
	private void parseResult(JsonNode root) {
		JsonNode _totalWoodNode = root.path(TOTAL_WOOD);
		totalWood = _totalWoodNode.asText();

		JsonNode _totalIronNode = root.path(TOTAL_IRON);
		totalIron = _totalIronNode.asText();

		JsonNode _totalStroneNode = root.path(TOTAL_STRONE);
		totalStrone = _totalStroneNode.asText();

		JsonNode _totalGoldNode = root.path(TOTAL_GOLD);
		totalGold = _totalGoldNode.asText();

		JsonNode _allianceValueNode = root.path(ALLIANCE_VALUE);
		allianceValue = _allianceValueNode.asText();

		JsonNode _pointsNode = root.path(POINTS);
		points = _pointsNode.asText();

		JsonNode _militaryPointsNode = root.path(MILITARY_POINTS);
		militaryPoints = _militaryPointsNode.asText();

		JsonNode _allianceOffensiveVictoriesNode = root.path(ALLIANCE_OFFENSIVE_VICTORIES);
		allianceOffensiveVictories = _allianceOffensiveVictoriesNode.asText();

		JsonNode _allianceOffensiveDefeatsNode = root.path(ALLIANCE_OFFENSIVE_DEFEATS);
		allianceOffensiveDefeats = _allianceOffensiveDefeatsNode.asText();

		JsonNode _allianceDefensiveVictoriesNode = root.path(ALLIANCE_DEFENSIVE_VICTORIES);
		allianceDefensiveVictories = _allianceDefensiveVictoriesNode.asText();

		JsonNode _allianceDefensiveDefeatsNode = root.path(ALLIANCE_DEFENSIVE_DEFEATS);
		allianceDefensiveDefeats = _allianceDefensiveDefeatsNode.asText();

		JsonNode _ownedCastlesNode = root.path(OWNED_CASTLES);
		ownedCastles = _ownedCastlesNode.asText();

		JsonNode _ownedRallyPointsNode = root.path(OWNED_RALLY_POINTS);
		ownedRallyPoints = _ownedRallyPointsNode.asText();

		JsonNode _allianceUpkeepNode = root.path(ALLIANCE_UPKEEP);
		allianceUpkeep = _allianceUpkeepNode.asText();

		JsonNode _colonyUpkeepBonusNode = root.path(COLONY_UPKEEP_BONUS);
		colonyUpkeepBonus = _colonyUpkeepBonusNode.asText();

		JsonNode _totalUpkeepNode = root.path(TOTAL_UPKEEP);
		totalUpkeep = _totalUpkeepNode.asText();
	}
}
