/*
 * Turns a JSON response into a list of shared bookmark entries. update parses the raw text with
 * the inherited parseJson and, only when that gives a node, passes it to parseResult. parseResult
 * replaces bookmarks with ModelItems built from the "bookmarks" array. The key constants serve
 * both as JSON field names and as ModelItem keys, so callers read each entry back through the same
 * constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MapsSharedBookmarks_Model extends BaseModel {
	public final static String ID = "id";
	public final static String NAME = "name";
	public final static String DISTANCE = "distance";
	public final static String SHARED_BY = "shared_by";
	public final static String POS_X = "pos_x";
	public final static String POS_Y = "pos_y";
	public final static String BOOKMARKS = "bookmarks";
	
	public List<ModelItem> bookmarks;
	private final static String TAG = LogUtils.makeLogTag("MapsSharedBookmarks_Model");

	/**
	 * If parseJson returns null, nothing is assigned, and bookmarks keeps the list from the last
	 * successful update, or null if there was none.
	 */
	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		bookmarks = ParseUtils.parseJsonArray2MI(responseNode, BOOKMARKS,
				new ParseUtils.MINodeParser() {
					// Builds one entry from one array element and copies all six fields as text.
					// Jackson's path never returns null, so a missing field such as pos_x is
					// stored as an empty string instead of throwing.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(ID, jsonNode.path(ID).asText());
						modelItem.put(NAME, jsonNode.path(NAME).asText());
						modelItem.put(DISTANCE, jsonNode.path(DISTANCE).asText());
						modelItem.put(SHARED_BY, jsonNode.path(SHARED_BY).asText());
						modelItem.put(POS_X, jsonNode.path(POS_X).asText());
						modelItem.put(POS_Y, jsonNode.path(POS_Y).asText());
						return modelItem;
					}
				});
	}
}
