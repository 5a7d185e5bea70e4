/*
 * Turns an alliance search reply into a list of matching alliances, each a ModelItem with name,
 * member count, points and id as strings. update hands the text to BaseModel and only a non-null
 * tree reaches parseResult, which replaces the alliances list; when parseJson returns null the
 * earlier list stays.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models the alliance search data (action 1116)
 */
public class AllianceSearch_1116_Model extends BaseModel {

	public List<ModelItem> alliances;

	private static final String TAG = LogUtils.makeLogTag("AllianceSearch_1116_Model");
	
	public static final String ALLIANCES = "alliances";
	public static final String ALLIANCE_NAME = "alliance_name";
	public static final String ALLIANCE_MEMBER_COUNT = "alliance_member_count";
	public static final String ALLIANCE_POINTS = "alliance_points";
	public static final String ALLIANCE_ID = "alliance_id";
	
	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {

		alliances = ParseUtils.parseJsonArray2MI(result, ALLIANCES,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem mi = new ModelItem();
						mi.put(ALLIANCE_NAME, elementNode
								.path(ALLIANCE_NAME).asText());
						// A member count of 12 arrives as "12" because asText stringifies numeric
						// nodes; a missing key gives an empty string.
						mi.put(ALLIANCE_MEMBER_COUNT,
								elementNode.path(ALLIANCE_MEMBER_COUNT).asText());
						mi.put(ALLIANCE_POINTS,
								elementNode.path(ALLIANCE_POINTS).asText());
						mi.put(ALLIANCE_ID,
								elementNode.path(ALLIANCE_ID).asText());
						return mi;
					}
				});
	}
}
