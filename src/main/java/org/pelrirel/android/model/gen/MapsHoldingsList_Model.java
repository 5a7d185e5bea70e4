/*
 * Reads the holdings array of a JSON response into holdings, one ModelItem per entry with id,
 * name, distance, pos_x and pos_y as text. update calls BaseModel.parseJson and runs parseResult
 * only on a non-null node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MapsHoldingsList_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("MapsHoldingsList_Model");
	public static final String HOLDINGS = "holdings";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String DISTANCE = "distance";
	public static final String POS_X = "pos_x";
	public static final String POS_Y = "pos_y";
	/**
	 * ITEM FIELDS: [id, name, distance, pos_x, pos_y]
	 */
	public List<ModelItem> holdings;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		holdings = ParseUtils.parseJsonArray2MI(node, HOLDINGS,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem modelItem = new ModelItem();
						// Every value, coordinates included, goes through asText, so a missing key
						// gives empty text and a number such as a distance of 7 becomes "7".
						modelItem.put(ID, node.path(ID).asText());
						modelItem.put(NAME, node.path(NAME).asText());
						modelItem.put(DISTANCE, node.path(DISTANCE).asText());
						modelItem.put(POS_X, node.path(POS_X).asText());
						modelItem.put(POS_Y, node.path(POS_Y).asText());
						return modelItem;
					}
				});
	}
}
