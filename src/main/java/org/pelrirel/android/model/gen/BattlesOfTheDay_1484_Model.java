/*
 * Reads a battles-of-the-day response into the player name, a list of battles and a list of
 * realms. update calls parseResult only when parseJson yields a node. The two arrays are parsed
 * independently with parseJsonArray2MI, and each element is mapped to a ModelItem keyed by the
 * constants that name its JSON fields.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class BattlesOfTheDay_1484_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("BattlesOfTheDay_1484_Model");
	public static final String PLAYER_NAME = "player_name";
	public static final String BATTLES = "battles";
	public static final String BATTLE_ID = "battle_id";
	public static final String ATTACKER = "attacker";
	public static final String DEFENDER = "defender";
	public static final String DATE = "date";
	public static final String NET_WORTH = "net_worth";
	public static final String IS_ATTACKING_WIN = "is_attacking_win";
	public static final String REALMS = "realms";
	public static final String ID = "id";
	public static final String NAME = "name";

	public String playerName;
	public List<ModelItem> battles;
	public List<ModelItem> realms;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		// A missing player name stores an empty string.
		playerName = result.path(PLAYER_NAME).asText();
		// Battles
		battles = ParseUtils.parseJsonArray2MI(result, BATTLES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem modelItem = new ModelItem();
				// Every battle field is stored as text except IS_ATTACKING_WIN, a Boolean that is
				// false when the key is missing.
				modelItem.put(BATTLE_ID, elementNode.path(BATTLE_ID).asText());
				modelItem.put(ATTACKER, elementNode.path(ATTACKER).asText());
				modelItem.put(DEFENDER, elementNode.path(DEFENDER).asText());
				modelItem.put(DATE, elementNode.path(DATE).asText());
				modelItem.put(NET_WORTH, elementNode.path(NET_WORTH).asText());
				modelItem.put(IS_ATTACKING_WIN, elementNode.path(IS_ATTACKING_WIN).asBoolean());
				return modelItem;
			}
		});

		// Realms
		realms = ParseUtils.parseJsonArray2MI(result, REALMS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(ID, elementNode.path(ID).asText());
				modelItem.put(NAME, elementNode.path(NAME).asText());

				return modelItem;
			}
		});
	}
}
