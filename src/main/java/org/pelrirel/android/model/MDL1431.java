/*
 * Keeps one string, the message field of the node that the inherited parseJson returns, and
 * exposes it through getMessage.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.utils.LogUtils;

public class MDL1431 extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("MDL1431");
	private String message;

	private static final String MESSAGE = "message";

	public MDL1431() {

	}

	@Override
	public void update(String responseString) {

		JsonNode result = parseJson(responseString);
		JsonNode msg = result.path(MESSAGE);

		// Jackson's asText on a missing node gives an empty string, so message is never null after
		// an update.
		message = msg.asText();
	}

	public String getMessage() {
		return message;
	}

}
