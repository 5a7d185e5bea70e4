/*
 * Reads the can_write flag and the ban expiration text into fields, and only when parseJson gives
 * a non-null node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class MessagesInitConversation_1078_Model extends BaseModel {
	public final static String CAN_WRITE = "can_write";
	public final static String BAN_EXPIRATION_DATE = "ban_expiration_date";

	public boolean canWrite;
	public String banExpirationDate;
	private final static String TAG = LogUtils.makeLogTag("MessagesInitConversation_1078_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// A missing can_write reads as false, and a missing ban_expiration_date gives an empty
		// string.
		canWrite = responseNode.path(CAN_WRITE).asBoolean();
		banExpirationDate = responseNode.path(BAN_EXPIRATION_DATE).asText();
	}
}
