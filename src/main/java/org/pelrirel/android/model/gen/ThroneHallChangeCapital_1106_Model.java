/*
 * Parses the current capital name and the list of provinces it can move to. The province list
 * comes back as plain strings from ParseUtils.parseJsonStringArray rather than as ModelItems.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class ThroneHallChangeCapital_1106_Model extends BaseModel {

	public static final String CURRENT_CAPITAL = "current_capital";
	public static final String AVAILABLE_PROVINCES = "available_provinces";

	public String currentCapital;
	public List<String> availableProvinces;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallChangeCapital_1106_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	private void parseResult(JsonNode result) {
		// Empty string if the key is missing, because path never returns null.
		this.currentCapital = result.path(CURRENT_CAPITAL).asText();
		this.availableProvinces = ParseUtils.parseJsonStringArray(result,
				AVAILABLE_PROVINCES);
	}
}
