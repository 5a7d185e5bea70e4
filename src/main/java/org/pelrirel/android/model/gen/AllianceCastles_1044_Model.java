/*
 * Parses an alliance castles response: the realm status fields, the player's coordinates and a
 * list of castles with position, radius, ownership percentages and color. update hands the tree
 * from BaseModel.parseJson to parseResult only when it is not null, and parseResult then rewrites
 * every data field. Flags go through asBoolean and everything else is stored as text, so missing
 * keys give false or "".
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceCastles_1044_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceCastles_1044_Model");

	/*
	 * Sub-XML elements
	 */
	public static final String CASTLES = "castles";

	/*
	 * Castle fields
	 */
	public static final String NAME = "name";
	public static final String CASTLE_NAME = "castle_name";
	/**
	 * Castle coordinates use the uppercase keys "X" and "Y", while the player position uses the
	 * lowercase player_x and player_y.
	 */
	public static final String X = "X";
	public static final String Y = "Y";
	public static final String RADIUS = "radius";
	public static final String PERCENTAGE = "percentage";
	public static final String ALLIANCE_PERCENTAGE = "alliance_percentage";
	/**
	 * Stored as text, so callers compare the string and do not read it as a boolean.
	 */
	public static final String ALLIANCE_OWNED = "alliance_owned";
	public static final String COLOR = "color";

	/*
	 * Result fields
	 */
	public static final String LORDS_OF_THE_REALM_ENABLED = "lords_of_the_realm_enabled";
	public static final String LORDS_OF_THE_REALM_TIME_REMAINING = "lords_of_the_realm_time_remaining";
	public static final String REALM_ENDED = "realm_ended";
	public static final String PLAYER_X = "player_x";
	public static final String PLAYER_Y = "player_y";

	/*
	 * Data vars
	 */
	public boolean lordsOfTheRealmEnabled;
	public String lordsOfTheRealmTimeRemaining;
	public boolean realmEnded;
	public String playerX;
	public String playerY;

	public List<ModelItem> castles;

	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		// asBoolean() yields false for a missing key, so a response without these flags reads as
		// not enabled and not ended.
		this.lordsOfTheRealmEnabled = result.path(LORDS_OF_THE_REALM_ENABLED).asBoolean();
		// The remaining time is kept as raw text, and a missing key gives "".
		this.lordsOfTheRealmTimeRemaining = result.path(LORDS_OF_THE_REALM_TIME_REMAINING).asText();
		this.realmEnded = result.path(REALM_ENDED).asBoolean();
		this.playerX = result.path(PLAYER_X).asText();
		this.playerY = result.path(PLAYER_Y).asText();

		// Each element of "castles" becomes a ModelItem with the nine castle keys, and the list
		// replaces the previous one.
		this.castles = ParseUtils.parseJsonArray2MI(result, CASTLES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(NAME, elementNode.path(NAME).asText());
				item.put(CASTLE_NAME, elementNode.path(CASTLE_NAME).asText());
				item.put(X, elementNode.path(X).asText());
				item.put(Y, elementNode.path(Y).asText());
				item.put(RADIUS, elementNode.path(RADIUS).asText());
				item.put(PERCENTAGE, elementNode.path(PERCENTAGE).asText());
				item.put(ALLIANCE_PERCENTAGE, elementNode.path(ALLIANCE_PERCENTAGE).asText());
				item.put(ALLIANCE_OWNED, elementNode.path(ALLIANCE_OWNED).asText());
				item.put(COLOR, elementNode.path(COLOR).asText());

				return item;
			}
		});

	}
}
