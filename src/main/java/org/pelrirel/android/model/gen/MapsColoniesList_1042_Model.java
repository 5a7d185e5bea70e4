/*
 * Reads the colonies array of a JSON response into colonies, one ModelItem per entry with owner,
 * race, alliance, points, distance, special resource, bonus and x/y coordinates, all as text.
 * update sends the string through BaseModel.parseJson and calls parseResult only for a non-null
 * node, so a failed parse keeps the earlier list.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MapsColoniesList_1042_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("MapsColoniesList_1042_Model");
	public static final String COLONIES = "colonies";
	public static final String OWNER = "owner";
	public static final String OWNER_RACE = "owner_race";
	/**
	 * The value is both the exact JSON key read from each entry and the key stored in the
	 * ModelItem, so its spelling must match the response as it stands.
	 */
	public static final String ALLINACE = "allinace";
	public static final String POINTS = "points";
	public static final String DISTANCE = "distance";
	public static final String SPECIAL_RESOURCE = "special_resource";
	public static final String BONUS = "bonus";
	public static final String X = "x";
	public static final String Y = "y";
	/**
	 * ITEM FIELDS: [owner, owner_race, allinace, points, distance,
	 * special_resource, bonus, x, y]
	 */
	public List<ModelItem> colonies;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		colonies = ParseUtils.parseJsonArray2MI(node, COLONIES,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(OWNER, node.path(OWNER).asText());
						modelItem
								.put(OWNER_RACE, node.path(OWNER_RACE).asText());
						modelItem.put(ALLINACE, node.path(ALLINACE).asText());
						modelItem.put(POINTS, node.path(POINTS).asText());
						modelItem.put(DISTANCE, node.path(DISTANCE).asText());
						modelItem.put(SPECIAL_RESOURCE, node.path(
								SPECIAL_RESOURCE).asText());
						modelItem.put(BONUS, node.path(BONUS).asText());
						// Coordinates are kept as text, e.g. an x of 14 becomes "14"; callers must
						// parse them before computing positions.
						modelItem.put(X, node.path(X).asText());
						modelItem.put(Y, node.path(Y).asText());
						return modelItem;
					}
				});
	}
}
