/*
 * Reads the players array of a JSON response into players, one ModelItem per entry with the
 * player's race, id, name, alliance name, points, distance and x/y coordinates. update calls
 * BaseModel.parseJson and runs parseResult only on a non-null node, so the earlier list survives a
 * failed parse.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MapsPlayerList_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("MapsPlayerList_Model");
	public static final String PLAYERS = "players";
	public static final String PLAYER_RACE = "player_race";
	public static final String PLAYER_ID = "player_id";
	public static final String PLAYER_NAME = "player_name";
	public static final String ALLIANCE_NAME = "alliance_name";
	public static final String PLAYER_POINTS = "player_points";
	public static final String DISTANCE = "distance";
	public static final String X = "x";
	public static final String Y = "y";
	/**
	 * ITEM FIELDS: [player_race, player_id, player_name, alliance_name,
	 * player_points, distance, x, y]
	 */
	public List<ModelItem> players;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		players = ParseUtils.parseJsonArray2MI(node, PLAYERS,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						// Each entry is stored as text under the same constant used to read it: an
						// id of 42 becomes "42", and an absent alliance_name becomes empty text
						// instead of null.
						ModelItem modelItem = new ModelItem();
						modelItem.put(PLAYER_RACE, node.path(PLAYER_RACE)
								.asText());
						modelItem.put(PLAYER_ID, node.path(PLAYER_ID).asText());
						modelItem.put(PLAYER_NAME, node.path(PLAYER_NAME)
								.asText());
						modelItem.put(ALLIANCE_NAME, node.path(ALLIANCE_NAME)
								.asText());
						modelItem.put(PLAYER_POINTS, node.path(PLAYER_POINTS)
								.asText());
						modelItem.put(DISTANCE, node.path(DISTANCE).asText());
						modelItem.put(X, node.path(X).asText());
						modelItem.put(Y, node.path(Y).asText());
						return modelItem;
					}
				});
	}
}
