/*
 * Turns a disband response into a list of entries, one per unit type. update passes the raw
 * response to the inherited parseJson and calls parseResult only when that returns a node;
 * otherwise unitsToDisband keeps whatever it held before. Each array element becomes a ModelItem
 * stored under the same strings it was read from, so callers look values up with these constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class BarracksDisband_1208_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("BarracksDisband_1208_Model");
	/**
	 * Each key is both the JSON field name read here and the ModelItem key callers use, so
	 * renaming one changes both.
	 */
	public static final String UNITS_TO_DISBAND = "units_to_disband";
	public static final String TYPE = "type";
	public static final String COUNT = "count";
	public static final String WOOD_BACK_PER_ONE = "wood_back_per_one";
	public static final String IRON_BACK_PER_ONE = "iron_back_per_one";
	public static final String POPULATION = "population";

	public List<ModelItem> unitsToDisband;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		// Unit Types to disband
		unitsToDisband = ParseUtils.parseJsonArray2MI(result, UNITS_TO_DISBAND, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem modelItem = new ModelItem();
				// Every value is kept as text, numbers included; path never returns null, so a
				// missing field stores an empty string instead of throwing.
				modelItem.put(TYPE, elementNode.path(TYPE).asText());
				modelItem.put(COUNT, elementNode.path(COUNT).asText()); // available units to disband
				modelItem.put(WOOD_BACK_PER_ONE, elementNode.path(WOOD_BACK_PER_ONE).asText());
				modelItem.put(IRON_BACK_PER_ONE, elementNode.path(IRON_BACK_PER_ONE).asText());
				modelItem.put(POPULATION, elementNode.path(POPULATION).asText());

				return modelItem;
			}
		});
	}
}
