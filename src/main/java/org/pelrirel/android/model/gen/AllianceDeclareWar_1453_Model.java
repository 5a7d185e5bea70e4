/*
 * Reads price_required from a JSON response into priceRequired as text. update calls parseResult
 * only when parseJson returns a node; otherwise the previous value stays.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceDeclareWar_1453_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDeclareWar_1453_Model");

    public static final String PRICE_REQUIRED = "price_required";

    public String priceRequired;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        // An absent key yields an empty string rather than null, and a number such as 500 becomes
        // "500".
        priceRequired = result.path(PRICE_REQUIRED).asText();
    }
}
