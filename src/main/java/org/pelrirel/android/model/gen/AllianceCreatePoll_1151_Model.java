/*
 * Runs a JSON response string through the inherited parseJson. A non-null result reaches
 * parseResult, which reads no keys, so no parsed values are kept on the model.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceCreatePoll_1151_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceCreatePoll_1151_Model");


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
