/*
 * Copies a player profile's description data from a JSON response into public fields: four report
 * and ownership flags as booleans, and avatar, description and player name as text. parseResult
 * runs only when parseJson yields a root node, so a failed parse leaves all seven fields
 * unchanged.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class PlayerProfileDescription_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PlayerProfileDescription_Model");
    public boolean isOwnProfile;
    public boolean isReported;
    public boolean isAvatarReported;
    public boolean isDescriptionReported;
    public String avatar;
    public String description;
    public String playerName;

    public static final String IS_OWN_PROFILE = "is_own_profile";
    public static final String IS_REPORTED = "is_reported";
    public static final String IS_AVATAR_REPORTED = "is_avatar_reported";
    public static final String IS_DESCRIPTION_REPORTED = "is_description_reported";
    public static final String AVATAR = "avatar";
    public static final String DESCRIPTION = "description";
    public static final String PLAYER_NAME = "player_name";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // Each flag uses asBoolean, so an absent key reads as false, and a value of 1 reads as
        // true while the text "1" reads as false.
        isOwnProfile = rootNode.path(IS_OWN_PROFILE).asBoolean();

        isReported = rootNode.path(IS_REPORTED).asBoolean();

        isAvatarReported = rootNode.path(IS_AVATAR_REPORTED).asBoolean();

        isDescriptionReported = rootNode.path(IS_DESCRIPTION_REPORTED).asBoolean();

        // Text fields use path then asText, so an absent key gives an empty string, never null,
        // once a parse has succeeded.
        avatar = rootNode.path(AVATAR).asText();

        description = rootNode.path(DESCRIPTION).asText();

        playerName = rootNode.path(PLAYER_NAME).asText();

    }
}
