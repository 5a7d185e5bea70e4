/*
 * Reads the all_provinces array of a JSON response into allProvinces, one ModelItem per entry
 * holding number, population, limit and reaching_limit as text. update calls BaseModel.parseJson
 * and parses only a non-null result, so a failed parse keeps the previous list.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class HousesAllProvinces_1303_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("HousesAllProvinces_1303_Model");
	public static final String ALL_PROVINCES = "all_provinces";
	public static final String NUMBER = "number";
	public static final String POPULATION = "population";
	public static final String LIMIT = "limit";
	public static final String REACHING_LIMIT = "reaching_limit";
	/**
	 * ITEM FIELDS: [number, population, limit, reaching_limit]
	 */
	public List<ModelItem> allProvinces;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		allProvinces = ParseUtils.parseJsonArray2MI(node, ALL_PROVINCES,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						// All four values go through asText, so numbers are stored as strings (a
						// population of 5000 becomes "5000") and a missing key yields empty text
						// rather than an absent entry.
						ModelItem modelItem = new ModelItem();
						modelItem.put(NUMBER, node.path(NUMBER).asText());
						modelItem
								.put(POPULATION, node.path(POPULATION).asText());
						modelItem.put(LIMIT, node.path(LIMIT).asText());
						modelItem.put(REACHING_LIMIT,
								node.path(REACHING_LIMIT).asText());
						return modelItem;
					}
				});
	}

}
