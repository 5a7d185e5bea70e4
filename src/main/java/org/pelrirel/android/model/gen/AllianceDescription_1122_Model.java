/*
 * Copies four report and permission flags plus the avatar and description text from a JSON
 * response into public fields. update hands the parsed node to parseResult only when parseJson
 * returns one, so a failed parse leaves every field at its previous value.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceDescription_1122_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDescription_1122_Model");

    public static final String CAN_UPDATE = "can_update";
    public static final String IS_REPORTED = "is_reported";
    public static final String IS_AVATAR_REPORTED = "is_avatar_reported";
    public static final String IS_DESCRIPTION_REPORTED = "is_description_reported";
    public static final String AVATAR = "avatar";
    public static final String DESCRIPTION = "description";

    public boolean canUpdate;
    public boolean isReported;
    public boolean isAvatarReported;
    public boolean isDescriptionReported;
    public String avatar;
    public String description;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        // asBoolean gives false for an absent key or a value it cannot read as a boolean. A true
        // literal, the text "true" or a non-zero number such as 1 gives true.
        canUpdate = result.path(CAN_UPDATE).asBoolean();
        isReported = result.path(IS_REPORTED).asBoolean();
        isAvatarReported = result.path(IS_AVATAR_REPORTED).asBoolean();
        isDescriptionReported = result.path(IS_DESCRIPTION_REPORTED).asBoolean();
        // Text fields get an empty string when their key is missing, never null.
        avatar = result.path(AVATAR).asText();
        description = result.path(DESCRIPTION).asText();
    }
}
