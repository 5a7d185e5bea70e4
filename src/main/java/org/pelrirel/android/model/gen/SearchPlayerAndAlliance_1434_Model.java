/*
 * Splits a search response into two lists of ModelItem maps, one from the "players" array and one
 * from the "alliances" array. update parses the JSON, and for a non-null root parseResult runs
 * ParseUtils.parseJsonArray2MI twice. Each run uses an anonymous parser that copies selected keys
 * of one element into a new item. Every value, including coordinates, points and distance, is
 * stored as text, with absent keys giving empty strings.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SearchPlayerAndAlliance_1434_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SearchPlayerAndAlliance_1434_Model");

	/**
	 * Player items carry id, name, points, map position, race, alliance name and distance.
	 */
	public List<ModelItem> players;
	public List<ModelItem> alliances;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String PLAYERS = "players";
	public static final String ALLIANCES = "alliances";

	private void parseResult(JsonNode result) {
		players = ParseUtils.parseJsonArray2MI(result, PLAYERS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(ID, jsonNode.path(ID).asText());
						item.put(NAME, jsonNode.path(NAME).asText());
						item.put(POINTS, jsonNode.path(POINTS).asText());
						item.put(POS_X, jsonNode.path(POS_X).asText());
						item.put(POS_Y, jsonNode.path(POS_Y).asText());
						item.put(PLAYER_RACE, jsonNode.path(PLAYER_RACE)
								.asText());
						item.put(ALLIANCE_NAME, jsonNode.path(ALLIANCE_NAME)
								.asText());
						item.put(DISTANCE, jsonNode.path(DISTANCE).asText());
						return item;
					}
				});
		// Alliance items reuse ID, NAME and POINTS and add only MEMBERS.
		alliances = ParseUtils.parseJsonArray2MI(result, ALLIANCES,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(ID, jsonNode.path(ID).asText());
						item.put(NAME, jsonNode.path(NAME).asText());
						item.put(MEMBERS, jsonNode.path(MEMBERS).asText());
						item.put(POINTS, jsonNode.path(POINTS).asText());
						return item;
					}
				});
	}

	/**
	 * Because the keys are shared, a caller reads name and points from either list with the same
	 * constant.
	 */
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String POINTS = "points";
	public static final String POS_X = "pos_x";
	public static final String POS_Y = "pos_y";
	public static final String PLAYER_RACE = "player_race";
	public static final String ALLIANCE_NAME = "alliance_name";
	public static final String DISTANCE = "distance";
	public static final String MEMBERS = "members";
}
