/*
 * Parses the private message thread list, with paging text, the write permission and the ban
 * expiration. update calls the inherited parseJson and forwards a non-null node to parseResult.
 * parseResult sets the three scalars and rebuilds messages, one ModelItem per thread, from the
 * "messages" array. A null parse keeps the previous values.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MessagesPrivateHome_1080_Model extends BaseModel {
	public final static String THREAD_ID = "thread_id";
	public final static String FROM = "from";
	public final static String FROM_ID = "from_id";
	public final static String LAST_MSG_IS_READ = "last_msg_is_read";
	public final static String LAST_MSG_DATE = "last_msg_date";
	public final static String LAST_MSG_CONTENT = "last_msg_content";
	public final static String NEXT_PAGE = "next_page";
	public final static String CAN_WRITE = "can_write";
	public final static String BAN_EXPIRATION_DATE = "ban_expiration_date";
	public final static String MESSAGES = "messages";

	public String nextPage;
	public boolean canWrite;
	public String banExpirationDate;
	public List<ModelItem> messages;
	private final static String TAG = LogUtils.makeLogTag("MessagesPrivateHome_1080_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// next_page and ban_expiration_date are kept as raw text, and an absent key gives an empty
		// string. can_write falls back to false.
		nextPage = responseNode.path(NEXT_PAGE).asText();
		canWrite = responseNode.path(CAN_WRITE).asBoolean();
		banExpirationDate = responseNode.path(BAN_EXPIRATION_DATE).asText();
		messages = ParseUtils.parseJsonArray2MI(responseNode, MESSAGES,
				new ParseUtils.MINodeParser() {
					// Each thread keeps its id, sender name, sender id, last date and last content
					// as strings. last_msg_is_read is stored as a Boolean.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(THREAD_ID, jsonNode.path(THREAD_ID).asText());
						modelItem.put(FROM, jsonNode.path(FROM).asText());
						modelItem.put(FROM_ID, jsonNode.path(FROM_ID).asText());
						// A missing or non-convertible last_msg_is_read reads as false, so such a
						// thread counts as unread.
						modelItem.put(LAST_MSG_IS_READ, jsonNode.path(LAST_MSG_IS_READ).asBoolean());
						modelItem.put(LAST_MSG_DATE, jsonNode.path(LAST_MSG_DATE).asText());
						modelItem.put(LAST_MSG_CONTENT, jsonNode.path(LAST_MSG_CONTENT).asText());
						return modelItem;
					}
				});
	}
}
