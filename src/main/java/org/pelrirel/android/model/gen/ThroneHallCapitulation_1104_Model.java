/*
 * Parses a capitulation response into a top-level first-capitulation flag and a list of player
 * options. update runs parseJson and calls parseResult only when a node comes back. parseResult
 * sets the flag, then builds the option list with ParseUtils.parseJsonArray2MI, passing a parser
 * that fills one ModelItem per array element.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class ThroneHallCapitulation_1104_Model extends BaseModel {

	public static final String PLAYER_USERS_ID = "player_users_id";
	public static final String PLAYER_NAME = "player_name";
	public static final String PLAYER_ALLIANCE = "player_alliance";
	public static final String PLAYER_RACE = "player_race";
	public static final String PLAYER_POINTS = "player_points";
	public static final String PLAYER_MILITARY_POINTS = "player_military_points";
	public static final String CAPITULATION_COST = "capitulation_cost";
	public static final String CAPITULATION_OPTIONS = "capitulation_options";
	public static final String IS_FIRST_CAPITULATION = "is_first_capitulation";

	/**
	 * False when the key is absent, since path yields a missing node and asBoolean defaults to
	 * false.
	 */
	public boolean isFirstCapitulation;
	public List<ModelItem> capitulationOptions;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallCapitulation_1104_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	private void parseResult(JsonNode result) {
		this.isFirstCapitulation = result.path(IS_FIRST_CAPITULATION)
				.asBoolean();
		this.capitulationOptions = ParseUtils.parseJsonArray2MI(result,
				CAPITULATION_OPTIONS, new ParseUtils.MINodeParser() {
					// Every entry is copied as text, including points and cost, so numeric values
					// reach callers as strings. An absent key is stored as an empty string.
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem item = new ModelItem();
						item.put(PLAYER_USERS_ID,
								node.path(PLAYER_USERS_ID).asText());
						item.put(PLAYER_NAME,
								node.path(PLAYER_NAME).asText());
						item.put(PLAYER_ALLIANCE,
								node.path(PLAYER_ALLIANCE).asText());
						item.put(PLAYER_RACE,
								node.path(PLAYER_RACE).asText());
						item.put(PLAYER_POINTS,
								node.path(PLAYER_POINTS).asText());
						item.put(PLAYER_MILITARY_POINTS,
								node.path(PLAYER_MILITARY_POINTS).asText());
						item.put(CAPITULATION_COST,
								node.path(CAPITULATION_COST).asText());
						return item;
					}
				});
	}
}
