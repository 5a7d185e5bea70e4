/*
 * Parses a JSON response into canLeaveMode and date48hExpire; update calls parseResult only when
 * BaseModel.parseJson returns a node, otherwise both keep their earlier values.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class LoginVacationMode_Model extends BaseModel {
	private static final String TAG = LogUtils
			.makeLogTag("LoginVacationMode_Model");
	public static final String CAN_LEAVE_MODE = "can_leave_mode";
	public static final String DATE_48H_EXPIRE = "date_48h_expire";
	public boolean canLeaveMode;
	public String date48hExpire;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		// A missing or non-true flag reads as false, and the date is kept as raw text without any
		// date parsing.
		canLeaveMode = node.path(CAN_LEAVE_MODE).asBoolean();
		date48hExpire = node.path(DATE_48H_EXPIRE).asText();
	}

}
