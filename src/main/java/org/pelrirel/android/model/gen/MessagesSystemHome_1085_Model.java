/*
 * Parses the system message thread list into ModelItems. update calls the inherited parseJson, and
 * a non-null node goes to parseResult, which reassigns messages from the "messages" array. A null
 * parse leaves the previous list, which is null before the first success.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MessagesSystemHome_1085_Model extends BaseModel {
	public final static String THREAD_ID = "thread_id";
	public final static String TYPE = "type";
	public final static String TYPE_ID = "type_id";
	public final static String LAST_MSG_DATE = "last_msg_date";
	public final static String LAST_MSG_IS_READ = "last_msg_is_read";
	public final static String MESSAGES = "messages";

	public List<ModelItem> messages;
	private final static String TAG = LogUtils.makeLogTag("MessagesSystemHome_1085_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		messages = ParseUtils.parseJsonArray2MI(responseNode, MESSAGES,
				new ParseUtils.MINodeParser() {
					// Each thread stores its id, type, type id and last date as strings. The read
					// flag is stored as a Boolean.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(THREAD_ID, jsonNode.path(THREAD_ID).asText());
						modelItem.put(TYPE, jsonNode.path(TYPE).asText());
						modelItem.put(TYPE_ID, jsonNode.path(TYPE_ID).asText());
						modelItem.put(LAST_MSG_DATE, jsonNode.path(LAST_MSG_DATE).asText());
						// A missing or non-convertible last_msg_is_read gives false, so that
						// thread appears unread.
						modelItem.put(LAST_MSG_IS_READ, jsonNode.path(LAST_MSG_IS_READ).asBoolean());
						return modelItem;
					}
				});
	}
}
