/*
 * Reads the bookmarks array of a JSON response into bookmarks, one ModelItem per entry with id,
 * name, distance, is_shared, pos_x and pos_y. update calls BaseModel.parseJson and parses only a
 * non-null node, keeping the old list otherwise.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MapsMyBookmarks_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("MapsMyBookmarks_Model");
	public static final String BOOKMARKS = "bookmarks";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String DISTANCE = "distance";
	public static final String IS_SHARED = "is_shared";
	public static final String POS_X = "pos_x";
	public static final String POS_Y = "pos_y";
	/**
	 * ITEM FIELDS: [id, name, distance, is_shared, pos_x, pos_y]
	 */
	public List<ModelItem> bookmarks;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		bookmarks = ParseUtils.parseJsonArray2MI(node, BOOKMARKS,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(ID, node.path(ID).asText());
						modelItem.put(NAME, node.path(NAME).asText());
						modelItem.put(DISTANCE, node.path(DISTANCE).asText());
						// is_shared is the only entry stored as a boolean; asBoolean gives true
						// for true, the text "true" or a non-zero number and false when the key is
						// absent, while the other entries are text.
						modelItem.put(IS_SHARED, node.path(IS_SHARED)
								.asBoolean());
						modelItem.put(POS_X, node.path(POS_X).asText());
						modelItem.put(POS_Y, node.path(POS_Y).asText());
						return modelItem;
					}
				});
	}
}
