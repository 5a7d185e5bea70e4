/*
 * Parses one page of system messages, with a type label and paging text. update calls the
 * inherited parseJson and then parseResult only on a non-null node. Each array element becomes a
 * ModelItem whose msg_content entry is itself a nested ModelItem, so readers go two levels deep
 * for the text, title and battle data.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MessagesSystemConversation_1087_Model extends BaseModel {
	public final static String MSG_ID = "msg_id";
	public final static String MSG_DATE = "msg_date";
	public final static String TEXT = "text";
	public final static String WEB_VIEW = "web_view";
	public final static String TITLE = "title";
	public final static String DATA = "data";
	public final static String BATTLE_ID = "battle_id";
	public final static String MSG_CONTENT = "msg_content";
	public final static String IS_READ = "is_read";
	public final static String NEXT_PAGE = "next_page";
	public final static String TYPE = "type";
	public final static String MESSAGES = "messages";

	public String nextPage;
	public String type;
	public List<ModelItem> messages;
	private final static String TAG = LogUtils.makeLogTag("MessagesSystemConversation_1087_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// type and next_page are read as text. Absent keys give empty strings.
		type = responseNode.path(TYPE).asText();
		nextPage = responseNode.path(NEXT_PAGE).asText();
		messages = ParseUtils.parseJsonArray2MI(responseNode, MESSAGES,
				new ParseUtils.MINodeParser() {
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(MSG_ID, jsonNode.path(MSG_ID).asText());
						modelItem.put(MSG_DATE, jsonNode.path(MSG_DATE).asText());
						// If msg_content is missing, path gives a missing node, and all five
						// nested entries become empty strings instead of failing.
						JsonNode msgcontentNode = jsonNode.path(MSG_CONTENT);
						ModelItem msgContent = new ModelItem();
						msgContent.put(TEXT, msgcontentNode.path(TEXT).asText());
						msgContent.put(WEB_VIEW, msgcontentNode.path(WEB_VIEW).asText());
						msgContent.put(TITLE, msgcontentNode.path(TITLE).asText());
						// data and battle_id are read with asText. If either arrives as a JSON
						// object or array, Jackson returns an empty string for it.
						msgContent.put(DATA, msgcontentNode.path(DATA).asText());
						msgContent.put(BATTLE_ID, msgcontentNode.path(BATTLE_ID).asText());
						modelItem.put(MSG_CONTENT, msgContent);
						// is_read is stored as a Boolean and falls back to false when absent.
						modelItem.put(IS_READ, jsonNode.path(IS_READ).asBoolean());
						return modelItem;
					}
				});
	}
}
