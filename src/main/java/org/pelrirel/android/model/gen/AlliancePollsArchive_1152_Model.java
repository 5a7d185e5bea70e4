/*
 * Builds the list of archived alliance polls from the archived_polls array, one ModelItem per poll
 * holding its title and id as strings. The list is replaced only when BaseModel's parse returns a
 * node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models all alliance polls archive (action 1152)
 */
public class AlliancePollsArchive_1152_Model extends BaseModel {
	
	public List<ModelItem> archivedPolls;

	private static final String TAG = LogUtils.makeLogTag("AlliancePollsArchive_1152_Model");
	
	public static final String ARCHIVED_POLLS = "archived_polls";
	public static final String TITLE = "title";
	public static final String ID = "id";

	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		archivedPolls = ParseUtils.parseJsonArray2MI(result, ARCHIVED_POLLS,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem mi = new ModelItem();
						mi.put(TITLE, elementNode.path(TITLE).asText());
						// The id is kept as text, so a numeric id such as 42 is stored as "42" and
						// callers compare it as a string.
						mi.put(ID, elementNode.path(ID).asText());
						return mi;
					}
				});
	}
}
