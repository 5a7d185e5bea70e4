/*
 * Copies the premium home data from a JSON response: the diamonds value as text and two flags as
 * booleans. parseResult runs only when parseJson yields a root node, so a failed parse leaves all
 * three fields as before.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class PremiumHome_1058_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PremiumHome_1058_Model");
    public String yourDiamondsValue;
    public boolean holidayProtectionEnabled;
    public boolean display48Hours;

    public static final String YOUR_DIAMONDS_VALUE = "your_diamonds_value";
    public static final String HOLIDAY_PROTECTION_ENABLED = "holiday_protection_enabled";
    public static final String DISPLAY_48_HOURS = "display_48_hours";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // Kept as text; a number such as 90 is stored as "90", and an absent key gives an empty
        // string.
        yourDiamondsValue = rootNode.path(YOUR_DIAMONDS_VALUE).asText();

        // Both flags use asBoolean, so a missing key reads as false and a non-zero number reads as
        // true.
        holidayProtectionEnabled = rootNode.path(HOLIDAY_PROTECTION_ENABLED).asBoolean();

        display48Hours = rootNode.path(DISPLAY_48_HOURS).asBoolean();

    }
}
