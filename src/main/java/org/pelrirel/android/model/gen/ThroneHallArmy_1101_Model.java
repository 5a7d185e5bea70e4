/*
 * Reads the army list from a JSON response into a list of ModelItems, one per unit. update passes
 * the text to the inherited parseJson and calls parseResult only on a non-null node; parseResult
 * hands the army key and a per-element parser to ParseUtils.parseJsonArray2MI.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class ThroneHallArmy_1101_Model extends BaseModel {

	public static final String UNIT_ID = "unit_id";
	public static final String UNIT_NAME = "unit_name";
	public static final String UNIT_DESCRIPTION = "unit_description";
	public static final String UNIT_COUNT = "unit_count";
	public static final String ARMY = "army";

	public List<ModelItem> army;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallArmy_1101_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	private void parseResult(JsonNode result) {
		this.army = ParseUtils.parseJsonArray2MI(result, ARMY,
				new ParseUtils.MINodeParser() {
					// Copies four unit fields as text. A missing field becomes an empty string
					// because path returns a missing node rather than null.
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem item = new ModelItem();
						item.put(UNIT_ID, node.path(UNIT_ID).asText());
						item
								.put(UNIT_NAME, node.path(UNIT_NAME).asText());
						item.put(UNIT_DESCRIPTION,
								node.path(UNIT_DESCRIPTION).asText());
						item.put(UNIT_COUNT,
								node.path(UNIT_COUNT).asText());
						return item;
					}
				});
	}
}
