/*
 * Copies a player's military profile from a JSON response into public fields, reading every key
 * from the top level of the object. Four values are booleans (own profile, world active, can
 * invite); all the others, counts and positions included, are kept as text exactly as asText
 * renders them. update calls parseResult only when parseJson yields a root node, so a failed parse
 * leaves every field as the last successful update set it, or at its default (null or false)
 * before any.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class PlayerProfileMilitary_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PlayerProfileMilitary_Model");
    public String playerName;
    public boolean isOwnProfile;
    /**
     * Filled from is_world_active through asBoolean, so it is false whenever the key is absent.
     */
    public boolean isWorldActive;
    public boolean canInvite;
    public String raceId;
    public String worldName;
    public String allianceName;
    public String allianceId;
    /**
     * Scores, ranks and battle counts are held as strings, so any arithmetic or sorting on them
     * needs an explicit parse by the caller.
     */
    public String points;
    public String ranking;
    public String honor;
    public String militaryPoints;
    public String militaryRank;
    public String defensiveVictoriesCount;
    public String defensiveDefeatsCount;
    public String offensiveVictoriesCount;
    public String offensiveDefeatsCount;
    public String enemySoldiersKilledCount;
    public String ownSoldiersLostCount;
    public String pillagedPopulationCount;
    public String pillagesCount;
    /**
     * Position values are kept as text too; a JSON number 12 arrives as "12", and an absent
     * coordinate as an empty string.
     */
    public String posX;
    public String posY;

    public static final String PLAYER_NAME = "player_name";
    public static final String IS_OWN_PROFILE = "is_own_profile";
    public static final String IS_WORLD_ACTIVE = "is_world_active";
    public static final String CAN_INVITE = "can_invite";
    public static final String RACE_ID = "race_id";
    public static final String WORLD_NAME = "world_name";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String ALLIANCE_ID = "alliance_id";
    public static final String POINTS = "points";
    public static final String RANKING = "ranking";
    public static final String HONOR = "honor";
    public static final String MILITARY_POINTS = "military_points";
    public static final String MILITARY_RANK = "military_rank";
    public static final String DEFENSIVE_VICTORIES_COUNT = "defensive_victories_count";
    public static final String DEFENSIVE_DEFEATS_COUNT = "defensive_defeats_count";
    public static final String OFFENSIVE_VICTORIES_COUNT = "offensive_victories_count";
    public static final String OFFENSIVE_DEFEATS_COUNT = "offensive_defeats_count";
    public static final String ENEMY_SOLDIERS_KILLED_COUNT = "enemy_soldiers_killed_count";
    public static final String OWN_SOLDIERS_LOST_COUNT = "own_soldiers_lost_count";
    public static final String PILLAGED_POPULATION_COUNT = "pillaged_population_count";
    public static final String PILLAGES_COUNT = "pillages_count";
    public static final String POS_X = "pos_x";
    public static final String POS_Y = "pos_y";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        // A null root skips the whole block, so no field is partly updated by a failed parse.
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // Every lookup goes through path, which yields a missing node instead of null, so an
        // incomplete response cannot throw here; absent text keys become empty strings.
        playerName = rootNode.path(PLAYER_NAME).asText();

        // Booleans follow asBoolean: JSON true, the text "true" or a non-zero number give true,
        // and anything else, including a missing key, gives false.
        isOwnProfile = rootNode.path(IS_OWN_PROFILE).asBoolean();

        isWorldActive = rootNode.path(IS_WORLD_ACTIVE).asBoolean();

        canInvite = rootNode.path(CAN_INVITE).asBoolean();

        raceId = rootNode.path(RACE_ID).asText();

        worldName = rootNode.path(WORLD_NAME).asText();

        allianceName = rootNode.path(ALLIANCE_NAME).asText();

        allianceId = rootNode.path(ALLIANCE_ID).asText();

        // The numeric text stays as the server sent it, so a value of 1500 is stored as "1500" and
        // a fractional one keeps its decimal form.
        points = rootNode.path(POINTS).asText();

        ranking = rootNode.path(RANKING).asText();

        honor = rootNode.path(HONOR).asText();

        militaryPoints = rootNode.path(MILITARY_POINTS).asText();

        militaryRank = rootNode.path(MILITARY_RANK).asText();

        // The eight war and pillage counters below are independent lookups; one missing counter
        // leaves only that field empty.
        defensiveVictoriesCount = rootNode.path(DEFENSIVE_VICTORIES_COUNT).asText();

        defensiveDefeatsCount = rootNode.path(DEFENSIVE_DEFEATS_COUNT).asText();

        offensiveVictoriesCount = rootNode.path(OFFENSIVE_VICTORIES_COUNT).asText();

        offensiveDefeatsCount = rootNode.path(OFFENSIVE_DEFEATS_COUNT).asText();

        enemySoldiersKilledCount = rootNode.path(ENEMY_SOLDIERS_KILLED_COUNT).asText();

        ownSoldiersLostCount = rootNode.path(OWN_SOLDIERS_LOST_COUNT).asText();

        pillagedPopulationCount = rootNode.path(PILLAGED_POPULATION_COUNT).asText();

        pillagesCount = rootNode.path(PILLAGES_COUNT).asText();

        // Read last, but order does not matter since no assignment depends on another.
        posX = rootNode.path(POS_X).asText();

        posY = rootNode.path(POS_Y).asText();

    }
}
