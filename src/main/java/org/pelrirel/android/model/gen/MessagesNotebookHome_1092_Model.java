/*
 * Parses a list of notes into ModelItems. update calls the inherited parseJson, and a non-null
 * node goes to parseResult, which reassigns notes from the "notes" array. A null parse keeps the
 * earlier list, which is null before the first success.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MessagesNotebookHome_1092_Model extends BaseModel {
	public final static String NOTE_ID = "note_id";
	public final static String NOTE_TITLE = "note_title";
	public final static String NOTE_DATE = "note_date";
	public final static String NOTES = "notes";

	public List<ModelItem> notes;
	private final static String TAG = LogUtils.makeLogTag("MessagesNotebookHome_1092_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		notes = ParseUtils.parseJsonArray2MI(responseNode, NOTES,
				new ParseUtils.MINodeParser() {
					// Each note is stored with only its id, title and date, all as strings. The
					// note body is not part of this response's entries.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(NOTE_ID, jsonNode.path(NOTE_ID).asText());
						modelItem.put(NOTE_TITLE, jsonNode.path(NOTE_TITLE).asText());
						modelItem.put(NOTE_DATE, jsonNode.path(NOTE_DATE).asText());
						return modelItem;
					}
				});
	}
}
