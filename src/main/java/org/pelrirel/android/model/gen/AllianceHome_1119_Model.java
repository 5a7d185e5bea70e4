/*
 * Copies the alliance name and four status flags from a JSON response into public fields. update
 * hands the parsed node to parseResult only when parseJson returns one, so a failed parse keeps
 * the earlier flags.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceHome_1119_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceHome_1119_Model");

    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String HAS_ACTIVE_ELECTIONS = "has_active_elections";
    public static final String SOMEONE_HAS_COLONIES = "someone_has_colonies";
    public static final String HAS_DONATIONS = "has_donations";
    public static final String AT_WORLD_END = "at_world_end";

    public String allianceName;
    public boolean hasActiveElections;
    public boolean someoneHasColonies;
    public boolean hasDonations;
    public boolean atWorldEnd;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        allianceName = result.path(ALLIANCE_NAME).asText();
        // Each flag is false when its key is missing or not readable as a boolean. The text "true"
        // or a non-zero number such as 1 yields true.
        hasActiveElections = result.path(HAS_ACTIVE_ELECTIONS).asBoolean();
        someoneHasColonies = result.path(SOMEONE_HAS_COLONIES).asBoolean();
        hasDonations = result.path(HAS_DONATIONS).asBoolean();
        atWorldEnd = result.path(AT_WORLD_END).asBoolean();
    }
}
