/*
 * Parses an alliance colonies listing into two ModelItem lists: the alliance members, each with an
 * id and a name, and the colonies, each with an id, terrain, distance, logistic base and relief
 * army text. update calls parseResult only when BaseModel.parseJson returns a tree, and
 * parseResult then replaces both lists. All values are text, and missing keys become "".
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceColoniesList_1154_1234_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceColoniesList_1154_1234_Model");

	// Sub-XML elements
	public static final String ALLIANCE_MEMBERS = "alliance_members";
	public static final String COLONIES = "colonies";

	// Values
	public static final String ID = "id";
	public static final String NAME = "name";
	/**
	 * Colony rows use COLONY_ID, while member rows use ID, so callers must pick the key that
	 * matches the list.
	 */
	public static final String COLONY_ID = "colony_id";
	public static final String TERRAIN_TYPE = "terrain_type";
	public static final String DISTANCE = "distance";
	public static final String LOGISTIC_BASE = "logistic_base";
	public static final String ARMY_IN_RELIEF = "army_in_relief";
	
	// Data attributes
	public List<ModelItem> allianceMembers;
	public List<ModelItem> colonies;

	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		// Member rows have the same shape as those in the army donations models.
		this.allianceMembers = ParseUtils.parseJsonArray2MI(result, ALLIANCE_MEMBERS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(ID, elementNode.path(ID).asText());
				item.put(NAME, elementNode.path(NAME).asText());
				return item;
			}
		});

		// Each element of "colonies" gives five text fields; distance stays a string and is not
		// converted to a number.
		this.colonies = ParseUtils.parseJsonArray2MI(result, COLONIES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(COLONY_ID, elementNode.path(COLONY_ID).asText());
				item.put(TERRAIN_TYPE, elementNode.path(TERRAIN_TYPE).asText());
				item.put(DISTANCE, elementNode.path(DISTANCE).asText());
				item.put(LOGISTIC_BASE, elementNode.path(LOGISTIC_BASE).asText());
				item.put(ARMY_IN_RELIEF, elementNode.path(ARMY_IN_RELIEF).asText());

				return item;
			}
		});
	}
}
