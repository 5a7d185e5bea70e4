/*
 * Turns a JSON response string into a page of tribune messages. update parses the text through the
 * inherited parseJson, and only when a root node comes back does parseResult copy the paging
 * value, write permission, ban expiry and messages array into public fields. Each array element
 * becomes a ModelItem keyed by the same constants used to read it, so callers look values up with
 * those constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MessagesTribune_1088_Model extends BaseModel
{
	private static final String TAG = LogUtils
			.makeLogTag("MessagesTribune_1088_Model");

	public static final String BAN_EXPIRATION_DATE = "ban_expiration_date";
	public static final String CAN_WRITE = "can_write";
	public static final String IS_NEW = "is_new";
	public static final String MESSAGES = "messages";
	public static final String MSG_CONTENT = "msg_content";
	public static final String MSG_DATE = "msg_date";
	public static final String MSG_ID = "msg_id";
	public static final String MSG_SENDER = "msg_sender";
	public static final String NEXT_PAGE = "next_page";

	public String banExpirationDate;
	public boolean canWrite;
	public List<ModelItem> messages;
	public String nextPage;

	@Override
	public void update(String data)
	{
		JsonNode RootNode = parseJson(data);
		// When parseJson yields null, nothing is assigned, so every field keeps what an earlier
		// update left in it (null or false on a fresh object).
		if (RootNode != null) parseResult(RootNode);
	}

	private void parseResult(JsonNode data)
	{
		// Jackson's path never returns null: an absent key gives a missing node whose asText is an
		// empty string and whose asBoolean is false, so a response without next_page leaves
		// nextPage empty rather than null.
		this.nextPage = data.path(NEXT_PAGE).asText();
		this.canWrite = data.path(CAN_WRITE).asBoolean();
		this.banExpirationDate = data.path(BAN_EXPIRATION_DATE).asText();
		this.messages = ParseUtils.parseJsonArray2MI(data, MESSAGES,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						mi.put(MSG_ID, elementNode.path(MSG_ID).asText());
						// is_new is the only message value stored as a Boolean; the other message
						// fields are stored as text, so numeric ids or dates arrive in their
						// string form.
						mi.put(IS_NEW, elementNode.path(IS_NEW).asBoolean());
						mi.put(MSG_DATE, elementNode.path(MSG_DATE).asText());
						mi.put(MSG_SENDER, elementNode.path(MSG_SENDER).asText());
						mi.put(MSG_CONTENT, elementNode.path(MSG_CONTENT).asText());
						return mi;
					}
				});
	}
}
