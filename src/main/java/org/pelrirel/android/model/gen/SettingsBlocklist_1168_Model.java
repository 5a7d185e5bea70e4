/*
 * Reads the "users" array of a JSON response into a list of ModelItem maps holding user id and
 * username as text. update parses the JSON, and only a non-null root triggers parseResult, which
 * passes the array and a per-element parser to ParseUtils.parseJsonArray2MI.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SettingsBlocklist_1168_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SettingsBlocklist_1168_Model");

	public List<ModelItem> users;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String USERS = "users";

	private void parseResult(JsonNode result) {
		users = ParseUtils.parseJsonArray2MI(result, USERS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						// Absent keys become empty strings through path and asText rather than
						// errors.
						item.put(USER_ID, jsonNode.path(USER_ID).asText());
						item.put(USERNAME, jsonNode.path(USERNAME).asText());
						return item;
					}
				});
	}

	public static final String USER_ID = "user_id";
	public static final String USERNAME = "username";
}
