/*
 * Parses a JSON response string with the inherited parseJson. parseResult runs only for a non-null
 * node and reads no keys, so the class exposes no parsed fields.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceCreateAlliance_1120_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceCreateAlliance_1120_Model");

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
    }
}
