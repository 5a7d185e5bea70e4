/*
 * Reads the battles list from a JSON response, one ModelItem per battle, built through
 * ParseUtils.parseJsonArray2MI with an inline parser. A null result from parseJson leaves the
 * previous list in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class ThroneHallBattles_1102_Model extends BaseModel {

	public static final String BATTLE_ID = "battle_id";
	public static final String ATTACKER = "attacker";
	public static final String DEFENDER = "defender";
	public static final String DATE = "date";
	public static final String IS_ATTACKING_WIN = "is_attacking_win";
	public static final String BATTLES = "battles";

	public List<ModelItem> battles;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallBattles_1102_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	private void parseResult(JsonNode result) {
		this.battles = ParseUtils.parseJsonArray2MI(result, BATTLES,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem item = new ModelItem();
						item.put(BATTLE_ID,
								node.path(BATTLE_ID).asText());
						item.put(ATTACKER, node.path(ATTACKER).asText());
						item.put(DEFENDER, node.path(DEFENDER).asText());
						item.put(DATE, node.path(DATE).asText());
						// The win flag is stored as a Boolean, unlike the other entries, which are
						// text, so readers must fetch it as such. asBoolean gives false when the
						// field is missing.
						item.put(IS_ATTACKING_WIN,
								node.path(IS_ATTACKING_WIN).asBoolean());
						return item;
					}
				});
	}
}
