package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AttackPlayerSecondStep_1191_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AttackPlayerSecondStep_1191_Model");
	public static final String NAME = "name";
	public static final String LOCATION = "location";
	public static final String POINTS_RANGE = "points_range";
	public static final String HONOR_SIEGE = "honor_siege";
	public static final String HONOR_PILLAGE = "honor_pillage";
	public static final String ARMY_MORALE = "army_morale";
	public static final String DISTANCE = "distance";
	public static final String TRAVEL_TIME = "travel_time";
	public static final String IS_IN_WAR = "is_in_war";
	public static final String ATTACK_PERCENTAGE = "attack_percentage";
	public static final String LOCATIONS = "locations";
	
	public String armyMorale;
	public String attackPercentage;
	public String distance;
	public String honorPillage;
	public String honorSiege;
	/**
	 * The only boolean field; asBoolean turns a missing key into false.
	 */
	public boolean isInWar;
	/**
	 * A single text value read from the "location" key, separate from the "locations" array below.
	 */
	public String location;
	/**
	 * Built by ParseUtils.parseJsonStringArray from the "locations" key; its result for an absent
	 * key is decided there.
	 */
	public List<String> locations;
	public String name;
	public String pointsRange;
	public String travelTime;

	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	private void parseResult(JsonNode root) {
		// Each text field uses asText, so numbers become their decimal text, and missing keys
		// become "".
		JsonNode _nameNode = root.path(NAME);
		name = _nameNode.asText();
		
		JsonNode _locationNode = root.path(LOCATION);
		location = _locationNode.asText();
		
		JsonNode _pointsRangeNode = root.path(POINTS_RANGE);
		pointsRange = _pointsRangeNode.asText();
		
		JsonNode _honorSiegeNode = root.path(HONOR_SIEGE);
		honorSiege = _honorSiegeNode.asText();
		
		JsonNode _honorPillageNode = root.path(HONOR_PILLAGE);
		honorPillage = _honorPillageNode.asText();
		
		JsonNode _armyMoraleNode = root.path(ARMY_MORALE);
		armyMorale = _armyMoraleNode.asText();
		
		JsonNode _distanceNode = root.path(DISTANCE);
		distance = _distanceNode.asText();
		
		JsonNode _travelTimeNode = root.path(TRAVEL_TIME);
		travelTime = _travelTimeNode.asText();
		
		JsonNode _isInWarNode = root.path(IS_IN_WAR);
		isInWar = _isInWarNode.asBoolean();
		
		JsonNode _attackPercentageNode = root.path(ATTACK_PERCENTAGE);
		attackPercentage = _attackPercentageNode.asText();
		
		locations = ParseUtils.parseJsonStringArray(root, LOCATIONS);
	}
}
