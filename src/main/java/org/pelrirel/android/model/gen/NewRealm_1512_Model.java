/*
 * Copies six top-level values from a JSON response into public fields: five as text and
 * is_user_registered as a boolean. Fields are overwritten only when parseJson yields a root node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class NewRealm_1512_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("NewRealm_1512_Model");
    public String realmId;
    public String avatar;
    public String registrationType;
    public boolean isUserRegistered;
    public String description;
    public String message;

    public static final String REALM_ID = "realm_id";
    public static final String AVATAR = "avatar";
    public static final String REGISTRATION_TYPE = "registration_type";
    public static final String IS_USER_REGISTERED = "is_user_registered";
    public static final String DESCRIPTION = "description";
    public static final String MESSAGE = "message";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        // On a null root every field keeps its earlier value (null strings and false before any
        // successful update).
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // path never returns null, so an absent key gives an empty string here instead of
        // throwing.
        realmId = rootNode.path(REALM_ID).asText();

        avatar = rootNode.path(AVATAR).asText();

        registrationType = rootNode.path(REGISTRATION_TYPE).asText();

        // asBoolean gives true for a JSON true, the text "true" or a non-zero number; a missing
        // key or any other text gives false.
        isUserRegistered = rootNode.path(IS_USER_REGISTERED).asBoolean();

        description = rootNode.path(DESCRIPTION).asText();

        message = rootNode.path(MESSAGE).asText();

    }
}
