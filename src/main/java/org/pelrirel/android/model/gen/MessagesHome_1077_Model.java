/*
 * Reads a flat message overview response into five public fields. update calls the inherited
 * parseJson and calls parseResult only on a non-null node. The four counters or labels are kept as
 * text and era_has_ended is kept as a boolean. A null parse leaves all fields as they were.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class MessagesHome_1077_Model extends BaseModel {
	public final static String ERA_HAS_ENDED = "era_has_ended";
	public final static String PRIVATE_MSGS = "private_msgs";
	public final static String SYSTEM_MSGS = "system_msgs";
	public final static String ANNOUNCEMENTS = "announcements";
	public final static String TRIBUNE_MSGS = "tribune_msgs";

	public boolean eraHasEnded;
	public String privateMsgs;
	public String systemMsgs;
	public String announcements;
	public String tribuneMsgs;
	private final static String TAG = LogUtils.makeLogTag("MessagesHome_1077_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// A missing era_has_ended reads as false. The four message fields become empty strings
		// when their keys are absent.
		eraHasEnded = responseNode.path(ERA_HAS_ENDED).asBoolean();
		privateMsgs = responseNode.path(PRIVATE_MSGS).asText();
		systemMsgs = responseNode.path(SYSTEM_MSGS).asText();
		announcements = responseNode.path(ANNOUNCEMENTS).asText();
		tribuneMsgs = responseNode.path(TRIBUNE_MSGS).asText();
	}
}
