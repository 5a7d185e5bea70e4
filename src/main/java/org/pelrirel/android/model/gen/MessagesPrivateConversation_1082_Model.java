/*
 * Parses one page of a private conversation: the paging text, the write permission, the ban
 * expiration and the list of messages. update calls the inherited parseJson and calls parseResult
 * only for a non-null node. The message keys serve both to read each element and to store it in a
 * ModelItem.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MessagesPrivateConversation_1082_Model extends BaseModel {
	public final static String MESSAGE_ID = "message_id";
	public final static String FROM = "from";
	public final static String MSG_DATE = "msg_date";
	public final static String IS_OWN = "is_own";
	public final static String IS_NEW = "is_new";
	public final static String TEXT = "text";
	public final static String NEXT_PAGE = "next_page";
	public final static String CAN_WRITE = "can_write";
	public final static String BAN_EXPIRATION_DATE = "ban_expiration_date";
	public final static String MESSAGES = "messages";

	public String nextPage;
	public boolean canWrite;
	public String banExpirationDate;
	public List<ModelItem> messages;
	private final static String TAG = LogUtils.makeLogTag("MessagesPrivateConversation_1082_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// Scalars are read before the list and are independent of it. Each key that is absent
		// gives an empty string or false.
		nextPage = responseNode.path(NEXT_PAGE).asText();
		canWrite = responseNode.path(CAN_WRITE).asBoolean();
		banExpirationDate = responseNode.path(BAN_EXPIRATION_DATE).asText();
		messages = ParseUtils.parseJsonArray2MI(responseNode, MESSAGES,
				new ParseUtils.MINodeParser() {
					// One ModelItem per message. is_own and is_new are stored as Booleans and the
					// other four fields as strings, so readers must match those types.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(MESSAGE_ID, jsonNode.path(MESSAGE_ID).asText());
						modelItem.put(FROM, jsonNode.path(FROM).asText());
						modelItem.put(MSG_DATE, jsonNode.path(MSG_DATE).asText());
						// Missing flags read as false, so an element without is_own is treated as
						// not the user's own.
						modelItem.put(IS_OWN, jsonNode.path(IS_OWN).asBoolean());
						modelItem.put(IS_NEW, jsonNode.path(IS_NEW).asBoolean());
						modelItem.put(TEXT, jsonNode.path(TEXT).asText());
						return modelItem;
					}
				});
	}
}
