/*
 * Reads the all_provinces array of a JSON response into allProvinces, one ModelItem per entry
 * holding number, population, level and growth as text. update calls BaseModel.parseJson and runs
 * parseResult only on a non-null node, so a failed parse leaves the previous list in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class FarmsAllProvinces_1305_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("FarmsAllProvinces_1305_Model");
	public static final String ALL_PROVINCES = "all_provinces";
	public static final String NUMBER = "number";
	public static final String POPULATION = "population";
	public static final String LEVEL = "level";
	public static final String GROWTH = "growth";
	/**
	 * ITEM FIELDS: [number, population, level, growth]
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
						// Each value is taken with asText, so a numeric growth of 12 is stored as
						// "12", and a key missing from an entry is stored as empty text rather
						// than skipped.
						ModelItem modelItem = new ModelItem();
						modelItem.put(NUMBER, node.path(NUMBER).asText());
						modelItem
								.put(POPULATION, node.path(POPULATION).asText());
						modelItem.put(LEVEL, node.path(LEVEL).asText());
						modelItem.put(GROWTH, node.path(GROWTH).asText());
						return modelItem;
					}
				});
	}

}
