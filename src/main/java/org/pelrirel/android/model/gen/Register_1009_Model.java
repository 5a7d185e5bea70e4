/*
 * Reads a registration response: update parses the JSON and, when a root node comes back, copies
 * the mobile token and two flags into public fields. Absent keys leave the token empty and the
 * flags false rather than throwing, and a null root leaves all three untouched.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class Register_1009_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("Register_1009_Model");
	
	public String mobileToken;
	public boolean isArabic;
	public boolean registerStatus;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String MOBILE_TOKEN = "mobile_token";
	public static final String IS_ARABIC = "is_arabic";
	public static final String REGISTER_STATUS = "register_status";

	private void parseResult(JsonNode result) {
		mobileToken = result.path(MOBILE_TOKEN).asText();
		isArabic = result.path(IS_ARABIC).asBoolean();
		registerStatus = result.path(REGISTER_STATUS).asBoolean();
	}
}
