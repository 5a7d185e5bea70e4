/*
 * Parses one page of announcements, together with the user's posting rights and paging data.
 * update calls the inherited parseJson and passes a non-null result to parseResult. parseResult
 * sets four scalar fields and rebuilds messages from the "messages" array. When parsing gives
 * null, every field keeps its value from the previous call.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MessagesAnnouncements_1090_Model extends BaseModel {
	public final static String HAS_RIGHTS = "has_rights";
	public final static String MSG_ID = "msg_id";
	public final static String IS_NEW = "is_new";
	public final static String MSG_DATE = "msg_date";
	public final static String MSG_SENDER = "msg_sender";
	public final static String MSG_CONTENT = "msg_content";
	public final static String NEXT_PAGE = "next_page";
	public final static String CAN_WRITE = "can_write";
	public final static String BAN_EXPIRATION_DATE = "ban_expiration_date";
	public final static String MESSAGES = "messages";

	public boolean hasRights;
	public String nextPage;
	public boolean canWrite;
	public String banExpirationDate;
	public List<ModelItem> messages;
	private final static String TAG = LogUtils.makeLogTag("MessagesAnnouncements_1090_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// The two flags use asBoolean, so a missing has_rights or can_write reads as false. That
		// makes the user look as if they had no rights.
		hasRights = responseNode.path(HAS_RIGHTS).asBoolean();
		// nextPage and banExpirationDate are kept as raw text and not interpreted here. An absent
		// key gives an empty string, not null.
		nextPage = responseNode.path(NEXT_PAGE).asText();
		canWrite = responseNode.path(CAN_WRITE).asBoolean();
		banExpirationDate = responseNode.path(BAN_EXPIRATION_DATE).asText();
		messages = ParseUtils.parseJsonArray2MI(responseNode, MESSAGES,
				new ParseUtils.MINodeParser() {
					// Each message keeps its id, date, sender and content as strings. is_new is
					// stored as a Boolean, so it must be read back as a boolean.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(MSG_ID, jsonNode.path(MSG_ID).asText());
						modelItem.put(IS_NEW, jsonNode.path(IS_NEW).asBoolean());
						modelItem.put(MSG_DATE, jsonNode.path(MSG_DATE).asText());
						modelItem.put(MSG_SENDER, jsonNode.path(MSG_SENDER).asText());
						modelItem.put(MSG_CONTENT, jsonNode.path(MSG_CONTENT).asText());
						return modelItem;
					}
				});
	}
}
