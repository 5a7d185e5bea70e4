/*
 * Maps a flat JSON object describing one player into public fields, three of them booleans and the
 * rest text. update passes the root node to parseResult only when the inherited parseJson returns
 * one, and parseResult then overwrites every field. Absent keys never throw: strings become "" and
 * booleans become false.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class RankingsPlayerInfo_1111_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("RankingsPlayerInfo_1111_Model");
    public static final String PLAYER_NAME = "player_name";
    public static final String RACE_ID = "race_id";
    public static final String CAN_WRITE = "can_write";
    public static final String CAN_INVITE_TO_ALLIANCE = "can_invite_to_alliance";
    public static final String AVATAR = "avatar";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String ALLIANCE_ID = "alliance_id";
    public static final String MILITARY_POINTS = "military_points";
    public static final String POINTS = "points";
    public static final String HONOR = "honor";
    public static final String X = "x";
    public static final String Y = "y";
    public static final String DISTANCE = "distance";
    public static final String WORLD_ENDS = "world_ends";

    public String playerName;
    public String raceId;
    public boolean canWrite;
    public boolean canInviteToAlliance;
    public String avatar;
    public String allianceName;
    public String allianceId;
    public String militaryPoints;
    public String points;
    public String honor;
    public String x;
    public String y;
    public String distance;
    public boolean worldEnds;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        playerName = rootNode.path(PLAYER_NAME).asText();
        raceId = rootNode.path(RACE_ID).asText();
        // The permission flags default to false when their key is missing, so an incomplete
        // response reads as not allowed.
        canWrite = rootNode.path(CAN_WRITE).asBoolean();
        canInviteToAlliance = rootNode.path(CAN_INVITE_TO_ALLIANCE).asBoolean();
        avatar = rootNode.path(AVATAR).asText();
        allianceName = rootNode.path(ALLIANCE_NAME).asText();
        allianceId = rootNode.path(ALLIANCE_ID).asText();
        militaryPoints = rootNode.path(MILITARY_POINTS).asText();
        points = rootNode.path(POINTS).asText();
        honor = rootNode.path(HONOR).asText();
        // Coordinates and distance are kept as text, so 12 arrives as "12". Convert them before
        // comparing numerically, since "9" sorts after "12" as a string.
        x = rootNode.path(X).asText();
        y = rootNode.path(Y).asText();
        distance = rootNode.path(DISTANCE).asText();
        // A JSON true or the text "true" gives true; a missing key gives false.
        worldEnds = rootNode.path(WORLD_ENDS).asBoolean();
    }
}
