/*
 * Reads a depot missions response into one attack flag and a list of missions, each a ModelItem of
 * route, timing, resource and cost values. update delegates to parseJson and calls parseResult
 * only for a non-null result. parseResult then overwrites both fields, so old values remain only
 * when parsing fails.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class DepotStationMissions_1284_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("DepotStationMissions_1284_Model");

	/**
	 * Top-level flag; every key below it except MISSIONS is read from inside each mission element.
	 */
	public static final String IS_UNDER_ATTACK = "is_under_attack";
	public static final String MISSIONS = "missions";
	public static final String MISSION_ID = "mission_id";
	public static final String MISSION_TYPE = "mission_type";
	public static final String FROM = "from";
	public static final String TO = "to";
	public static final String FROM_ID = "from_id";
	public static final String TO_ID = "to_id";
	public static final String TIME = "time";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";
	public static final String IS_TRAVELLING = "is_travelling";
	public static final String INSTANT_COST = "instant_cost";

	public boolean isUnderAttack;
	public List<ModelItem> missions;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		// asBoolean gives false when the key is absent, so a response without this key reads as
		// not under attack.
		isUnderAttack = result.path(IS_UNDER_ATTACK).asBoolean();

		missions = ParseUtils.parseJsonArray2MI(result, MISSIONS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(MISSION_ID, item.path(MISSION_ID).asText());
				modelItem.put(MISSION_TYPE, item.path(MISSION_TYPE).asText());
				// FROM and TO are stored next to the separate FROM_ID and TO_ID keys, so each
				// mission keeps both the endpoint text and its id.
				modelItem.put(FROM, item.path(FROM).asText());
				modelItem.put(TO, item.path(TO).asText());
				modelItem.put(FROM_ID, item.path(FROM_ID).asText());
				modelItem.put(TO_ID, item.path(TO_ID).asText());
				modelItem.put(TIME, item.path(TIME).asText());
				modelItem.put(WOOD, item.path(WOOD).asText());
				modelItem.put(IRON, item.path(IRON).asText());
				modelItem.put(STONE, item.path(STONE).asText());
				modelItem.put(GOLD, item.path(GOLD).asText());
				modelItem.put(INSTANT_COST, item.path(INSTANT_COST).asText());
				// This is the only entry stored as a boolean; the other twelve entries of the
				// mission item are stored as text.
				modelItem.put(IS_TRAVELLING, item.path(IS_TRAVELLING).asBoolean());

				return modelItem;
			}
		});
	}
}
