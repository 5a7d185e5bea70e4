/*
 * Parses a donation response into a distance value and a troops list; each troop item holds a unit
 * type, a number and a travel time, all as text. update runs parseResult only when the inherited
 * parseJson returns a node, and otherwise leaves the earlier values.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class Donate_1050_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("Donate_1050_Model");

	public static final String DISTANCE = "distance";
	public static final String TROOPS = "troops";
	public static final String TYPE = "type";
	public static final String NUMBER = "number";
	public static final String TRAVEL_TIME = "travel_time";

	public String distance;
	public List<ModelItem> troops;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		// Kept as text from asText, so a numeric distance of 15 becomes "15" and a missing one
		// becomes empty text.
		distance = result.path(DISTANCE).asText();

		troops = ParseUtils.parseJsonArray2MI(result, TROOPS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				ModelItem modelItem = new ModelItem();
				// Each troop item has exactly these three entries; any other keys in the element
				// are ignored.
				modelItem.put(TYPE, item.path(TYPE).asText());
				modelItem.put(NUMBER, item.path(NUMBER).asText());
				modelItem.put(TRAVEL_TIME, item.path(TRAVEL_TIME).asText());

				return modelItem;
			}
		});
	}
}
