/*
 * Holds the missions count from a depot station home response; parseResult reads it as text, but
 * only after update's parseJson returns a non-null node, otherwise the previous value stays.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class DepotStationHome_1476_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("DepotStationHome_1476_Model");

	public static final String MISSIONS_COUNT = "missions_count";

	public String missionsCount;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		missionsCount = result.path(MISSIONS_COUNT).asText();
	}
}
