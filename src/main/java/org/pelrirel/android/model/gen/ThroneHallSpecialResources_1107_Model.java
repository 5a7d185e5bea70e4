/*
 * Parses the special resources list into ModelItems, one per array element, through
 * ParseUtils.parseJsonArray2MI. update calls parseJson and replaces the list only on a non-null
 * node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class ThroneHallSpecialResources_1107_Model extends BaseModel {

	public static final String RESOURCE_NAME = "resource_name";
	public static final String BONUS_NAME = "bonus_name";
	public static final String BONUS_PERCENT = "bonus_percent";
	public static final String DISTANCE = "distance";
	public static final String SPECIAL_RESOURCES = "special_resources";

	public List<ModelItem> specialResources;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallSpecialResources_1107_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	private void parseResult(JsonNode result) {
		this.specialResources = ParseUtils.parseJsonArray2MI(result,
				SPECIAL_RESOURCES, new ParseUtils.MINodeParser() {
					// Stores the name, bonus name, percent and distance as text. Percent and
					// distance stay strings, and any absent key becomes an empty string.
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem item = new ModelItem();
						item.put(RESOURCE_NAME,
								node.path(RESOURCE_NAME).asText());
						item.put(BONUS_NAME,
								node.path(BONUS_NAME).asText());
						item.put(BONUS_PERCENT,
								node.path(BONUS_PERCENT).asText());
						item
								.put(DISTANCE, node.path(DISTANCE).asText());
						return item;
					}
				});
	}
}
