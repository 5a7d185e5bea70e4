/*
 * Copies holiday protection data from a JSON response: the diamonds value and the active-until
 * value as text, and is_available as a boolean. Fields change only when parseJson yields a root
 * node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class PremiumHolidayProtection_1070_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PremiumHolidayProtection_1070_Model");
    public String yourDiamondsValue;
    public boolean isAvailable;
    public String activeUntil;

    public static final String YOUR_DIAMONDS_VALUE = "your_diamonds_value";
    public static final String IS_AVAILABLE = "is_available";
    public static final String ACTIVE_UNTIL = "active_until";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // An absent key gives an empty string, and a numeric value such as 250 gives "250".
        yourDiamondsValue = rootNode.path(YOUR_DIAMONDS_VALUE).asText();

        // asBoolean makes an absent or unrecognised value false.
        isAvailable = rootNode.path(IS_AVAILABLE).asBoolean();

        activeUntil = rootNode.path(ACTIVE_UNTIL).asText();

    }
}
