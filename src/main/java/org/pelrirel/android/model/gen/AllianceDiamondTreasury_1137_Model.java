/*
 * Copies a rights flag and four diamond counts from a JSON response into public fields. update
 * passes the node to parseResult only when parseJson returns one.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceDiamondTreasury_1137_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDiamondTreasury_1137_Model");

    public static final String HAS_RIGHTS = "has_rights";
    public static final String AVAILABLE_DIAMONDS = "available_diamonds";
    public static final String QUOTA = "quota";
    public static final String OWNED_DIAMONDS = "owned_diamonds";
    public static final String REMAINING = "remaining";

    public boolean hasRights;
    public String availableDiamonds;
    public String quota;
    public String ownedDiamonds;
    public String remaining;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        // hasRights becomes false when has_rights is missing or unreadable as a boolean.
        hasRights = result.path(HAS_RIGHTS).asBoolean();
        // The counts stay as text, so callers must parse them before doing arithmetic; for
        // example, 40 arrives as "40".
        availableDiamonds = result.path(AVAILABLE_DIAMONDS).asText();
        quota = result.path(QUOTA).asText();
        ownedDiamonds = result.path(OWNED_DIAMONDS).asText();
        remaining = result.path(REMAINING).asText();
    }
}
