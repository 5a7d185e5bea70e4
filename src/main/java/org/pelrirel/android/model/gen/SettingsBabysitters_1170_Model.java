/*
 * Reads two user lists from a JSON response, the "my_babysitters" array and the "babysat_accounts"
 * array, turning each element into a ModelItem. update parses the JSON, and when a root exists
 * parseResult builds both lists in turn through ParseUtils.parseJsonArray2MI.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SettingsBabysitters_1170_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SettingsBabysitters_1170_Model");

	/**
	 * Items hold user id, username and HAS_FULL_RIGHTS; a missing rights key reads as false.
	 */
	public List<ModelItem> myBabysitters;
	public List<ModelItem> babysatAccounts;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String MY_BABYSITTERS = "my_babysitters";
	public static final String BABYSAT_ACCOUNTS = "babysat_accounts";

	private void parseResult(JsonNode result) {
		myBabysitters = ParseUtils.parseJsonArray2MI(result, MY_BABYSITTERS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(USER_ID, jsonNode.path(USER_ID).asText());
						item.put(USERNAME, jsonNode.path(USERNAME).asText());
						item.put(HAS_FULL_RIGHTS,
								jsonNode.path(HAS_FULL_RIGHTS).asBoolean());
						return item;
					}
				});
		// Babysat accounts carry only user id and username, so HAS_FULL_RIGHTS is never put into
		// these items.
		babysatAccounts = ParseUtils.parseJsonArray2MI(result, BABYSAT_ACCOUNTS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(USER_ID, jsonNode.path(USER_ID).asText());
						item.put(USERNAME, jsonNode.path(USERNAME).asText());
						return item;
					}
				});
	}

	/**
	 * Both parsers use these keys, so either list is read back with the same constants.
	 */
	public static final String USER_ID = "user_id";
	public static final String USERNAME = "username";
	public static final String HAS_FULL_RIGHTS = "has_full_rights";
}
