/*
 * Reads a mail-confirmation flag and the current mail address from the root of a JSON response. A
 * missing flag reads false and a missing address reads as an empty string. A null root leaves both
 * fields unchanged.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class SettingsConfirmMail_1169_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SettingsConfirmMail_1169_Model");

	public boolean isConfirmed;
	public String currentMail;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		isConfirmed = result.path(IS_CONFIRMED).asBoolean();
		currentMail = result.path(CURRENT_MAIL).asText();
	}

	public static final String IS_CONFIRMED = "is_confirmed";
	public static final String CURRENT_MAIL = "current_mail";
}
