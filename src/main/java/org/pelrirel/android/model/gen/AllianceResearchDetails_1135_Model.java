/*
 * Parses the alliance research details reply through BaseModel and passes a non-null tree to
 * parseResult, which reads no keys, so the class exposes no data fields.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

/**
 * Models the alliance research details data (action 1135)
 */
public class AllianceResearchDetails_1135_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("AllianceResearchDetails_1135_Model");
	

	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
        if (result != null) {
            parseResult(result);
        }
	}

	private void parseResult(JsonNode result) {
	}
}
