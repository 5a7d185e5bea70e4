/*
 * Turns the "logs" array of a JSON response into a list of ModelItem maps, each holding a username
 * and a date as text. update parses the JSON, and only for a non-null root does it hand the array
 * to ParseUtils.parseJsonArray2MI with a per-element parser.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SettingsBabysitterLog_1175_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SettingsBabysitterLog_1175_Model");

	public List<ModelItem> logs;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String LOGS = "logs";

	private void parseResult(JsonNode result) {
		logs = ParseUtils.parseJsonArray2MI(result, LOGS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(USERNAME, jsonNode.path(USERNAME).asText());
						// The date is kept as the raw string from the payload and is not parsed
						// into a date type.
						item.put(DATE, jsonNode.path(DATE).asText());
						return item;
					}
				});
	}

	public static final String USERNAME = "username";
	public static final String DATE = "date";
}
