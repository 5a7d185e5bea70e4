/*
 * Parses a player's espionage page: an espionage level, whether a mass last report is available,
 * the target player's name and points, and a list of missions. update sends the string to the
 * inherited parseJson and calls parseResult only on a non-null node, so a failed parse keeps the
 * previous state. Each mission becomes one ModelItem of nine text values and five booleans, keyed
 * by the same constants that were read.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EspionagePlayer_1197_1195_Model extends BaseModel {

	public String espionageLevel;
	public boolean isMassLastReportAvailable;
	public String playerName;
	public String playerPoints;
	public List<ModelItem> missions;
	//json key values
	public static final String ESPIONAGE_LEVEL = "espionage_level";
	public static final String IS_MASS_LAST_REPORT_AVAILABLE = "is_mass_last_report_available";
	public static final String PLAYER_NAME = "player_name";
	public static final String PLAYER_POINTS = "player_points";
	public static final String MISSIONS = "missions";
	public static final String SPY_ID = "spy_id";
	public static final String PROVINCE_NUM = "province_num";
	public static final String MISSION_TYPE = "mission_type";
	public static final String TERRAIN_TYPE = "terrain_type";
	public static final String IS_CAPITAL = "is_capital";
	public static final String IS_PILLAGED = "is_pillaged";
	public static final String IS_SURROUNDED = "is_surrounded";
	public static final String IS_FORTRESS_DESTROYED = "is_fortress_destroyed";
	public static final String DISTANCE = "distance";
	public static final String SPY_COUNT = "spy_count";
	public static final String POPULATION = "population";
	public static final String TRAVEL_TIME = "travel_time";
	public static final String REPORT_RES = "report_res";
	public static final String CAN_RETREAT = "can_retreat";
	
	private static final String TAG = LogUtils.makeLogTag("EspionagePlayer_1197_1195_Model");
	
	
	@Override
	public void update(String jsonString) {
		final JsonNode result = parseJson(jsonString);
		if (result != null) {
			parseResult(result);
		}
	}
	private void parseResult(JsonNode result){
		espionageLevel = result.path(ESPIONAGE_LEVEL).asText();
		isMassLastReportAvailable = result.path(IS_MASS_LAST_REPORT_AVAILABLE).asBoolean();
		playerName = result.path(PLAYER_NAME).asText();
		playerPoints = result.path(PLAYER_POINTS).asText();
		// Missions are parsed after all top-level fields, and each element is read independently
		// with the mission key constants.
		missions = ParseUtils.parseJsonArray2MI(result, MISSIONS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode jsonNode) {
				ModelItem mi = new ModelItem();
				mi.put(SPY_ID, jsonNode.path(SPY_ID).asText());
				mi.put(PROVINCE_NUM, jsonNode.path(PROVINCE_NUM).asText());
				mi.put(MISSION_TYPE, jsonNode.path(MISSION_TYPE).asText());
				mi.put(TERRAIN_TYPE, jsonNode.path(TERRAIN_TYPE).asText());
				// Province state flags use asBoolean, so any flag missing from a mission reads as
				// false rather than failing the parse.
				mi.put(IS_CAPITAL, jsonNode.path(IS_CAPITAL).asBoolean());
				mi.put(IS_PILLAGED, jsonNode.path(IS_PILLAGED).asBoolean());
				mi.put(IS_SURROUNDED, jsonNode.path(IS_SURROUNDED).asBoolean());
				mi.put(IS_FORTRESS_DESTROYED, jsonNode.path(IS_FORTRESS_DESTROYED).asBoolean());
				mi.put(DISTANCE, jsonNode.path(DISTANCE).asText());
				mi.put(SPY_COUNT, jsonNode.path(SPY_COUNT).asText());
				mi.put(POPULATION, jsonNode.path(POPULATION).asText());
				mi.put(TRAVEL_TIME, jsonNode.path(TRAVEL_TIME).asText());
				// report_res is stored as text exactly as asText renders it, without
				// interpretation.
				mi.put(REPORT_RES, jsonNode.path(REPORT_RES).asText());
				// CAN_RETREAT closes the mission item; it also defaults to false when absent.
				mi.put(CAN_RETREAT, jsonNode.path(CAN_RETREAT).asBoolean());
				return mi;
			}
		});
	}
}
