package org.pelrirel.android.utils;

/**
 * <p>
 * The <code>ScreenConstants</code> class contains data transfer constants that
 * are used between different models .
 */

public class ScreenConstants {

    // Provides the CDN base URL
    public static final String CDN_BASE_URL = "http://cdn.example/android/";

    // Provides the CDN Images Directory
    public static final String CDN_IMAGES_DIR = "images/";

    // Provides the CDN Images box type
    public static final String CDN_IMAGES_BOX = "box";

    // Provides the Image Extension
    public static final String CDN_IMAGE_EXTENSION = ".png";

    // Provides common info html key
    public static final String COMMON_INFO = "commonInfo";

    // Provides Units upkeep per hour html key
    public static final String UPKEEP_PER_HOUR = "upkeepPerHour";

    /**
     * Resource type ids are kept as strings so they can be compared directly with string values.
     */
    public static final String TYPE_WOOD = "1";

    public static final String TYPE_IRON = "2";

    public static final String TYPE_STONE = "3";

    /**
     * This is the four-character text "null", not Java null. StringUtils.isNull treats both as
     * missing.
     */
    public static final String MISSING_VALUE = "null";

    public static final String PLAYER_ID = "playerId";

    public static final String PLAYER_NAME = "playerName";

    public static final String PLAYER_RACE = "playerRace";

    public static final String ATTACK_LOCATION = "attackLocation";
    
    public static final String PAGE = "page";

    /**
     * Message keys. Each value is distinct, so the keys can share one bundle or map.
     */
    public static final String MSG_THREAD_ID = "msgThreadId";
    public static final String MSG_TYPE = "msgType";

    public static final String MSG_SENDER = "msgSender";

    public static final String MSG_PAGE = "msgPage";

    /**
     * Unlike most keys these use underscores. The exact text must match wherever it is read back.
     */
    public static final String FROM_ALLIANCES = "from_tab_alliances";

    public static final String ALLIANCE_ID = "allianceId";
    /**
     * A separate key from ALLIANCE_ID, with a space in its text. The two are not interchangeable.
     */
    public static final String ALLIANCE_ID_KEY = "Alliance ID";
    
    public static final String FROM_PLAYERS = "from_tab_players";
    
    public static final String FROM_REWARDS = "fromRewards";
    public static final String REWARD_MAX_VALUE = "rewardMaxValue";
    public static final String REWARD_CATEGORY = "rewardCategory";
    public static final String REWARD_TYPE = "rewardType";
    
    public static final String FROM_SEARCH = "fromSearch";

    public static final String ALLIANCE_NAME = "allianceName";

    /**
     * The key text is "reportId", not the constant's name. Readers must use this constant and not
     * a literal.
     */
    public static final String SPY_REPORT_ID = "reportId";
    public static final String BATTLE_ID = "battleId";
    
    public static final String PROVINCE_ID = "provinceId";
    
    public static final String UNIT_TYPE = "unitType";
    
    public static final String SCREEN_TITLE = "screen_title";
    
    public static final String SUCCEEDED = "succeeded";
    
    /**
     * These keys contain spaces and must match exactly.
     */
    public static final String SPY_ON = "spy on";
    public static final String SPY_ON_SETTLMENT_TYPE = "spy on settlement type";
    
    public static final String SPY_SELECTED_COUNT = "spyCount";

    public static final String FORMATION = "formation";

    public static final String ATTACK_UNITS_SELECTED = "unitsSelected";

    // Provides key to check if model is asked to show update dialog
    public static final String UPDATE_VERSION_DIALOG = "update_app_version_dialog";

    /**
     * Key for a colony id. Its text differs from PROVINCE_ID, so the two values never collide in
     * one map.
     */
    public static final String COLONY_ID = "colonyId";
    
	/**
	 * The first visible position in a list.
	 */
	public static final String FIRST_VISIBLE_POSITION = "first_visible_position";

}
