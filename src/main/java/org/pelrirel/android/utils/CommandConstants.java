/*
 * Collects the program's fixed string literals in one class. The key "cmd" sits under ACTION,
 * mostly digit-string codes sit under FUNCTION_ names, key words under PARAM_ names and verb words
 * under ACTION_ names, grouped by section comments. Every field is a public static final String
 * initialised with a literal, so each is a compile-time constant that the Java compiler copies
 * into every class that reads it. A changed value therefore only reaches a caller once that caller
 * is recompiled as well. Several names share one value, and because string matching is exact and
 * case-sensitive, spelling variants such as "userId" and "user_id" are distinct keys.
 */
package org.pelrirel.android.utils;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance carries no
 * state, and members are read through the class name, e.g. CommandConstants.PARAM_UNITS.
 */
public class CommandConstants {

	// PARAMETERS
	public static final String ACTION = "cmd";
	/**
	 * Unlike almost every other FUNCTION_ constant, this value and FUNCTION_TEMPLE_HISTORY are
	 * words rather than digit strings, so Integer.parseInt on either would throw
	 * NumberFormatException.
	 */
	public static final String FUNCTION_ALLIANCE_INFO = "allianceInfo";
	public static final String FUNCTION_TEMPLE_HISTORY = "templeHistory";
	public static final String PARAM_UNITS = "units";
	public static final String PARAM_FORMATION = "formation";
	/**
	 * Holds the same string as PARAM_FORMATION, so both names give the key "formation"; being
	 * equal constant expressions, they cannot both be case labels in one switch, which would fail
	 * to compile as a duplicate label.
	 */
	public static final String PARAM_FORMATION_ID = "formation";
	public static final String PARAM_PROVINCE_ID = "provinceId";
	public static final String PARAM_PROVINCE = "province";
	public static final String PARAM_IDS = "ids";
	public static final String PARAM_LOCATION = "location";
	/**
	 * The camelCase "userId" and PARAM_USR_ID's "user_id" are different keys to String.equals and
	 * to any map lookup, so the two names are not interchangeable; the same split exists for the
	 * alliance, castle and wonder keys further down.
	 */
	public static final String PARAM_USER_ID = "userId";
	public static final String PARAM_STANDING_ID = "standing";
	public static final String PARAM_MISSION_ID = "missionId";
	public static final String PARAM_OPTION = "option";
	/**
	 * Same value as PARAM_OPTION; the duplicate-switch-label rule noted on PARAM_FORMATION_ID
	 * applies here too.
	 */
	public static final String PARAM_OPTION_ID = "option";
	public static final String PARAM_REWARD_ID = "rewardId";
	public static final String PARAM_ON = "on";
	public static final String PARAM_PACK_ID = "packId";
	public static final String PARAM_DURATION_ID = "durationId";
	public static final String PARAM_AMOUNT = "amount";
	public static final String PARAM_TURN_ON = "turnOn";
	public static final String PARAM_PAY = "pay";
	/**
	 * This key and PARAM_VOTE_ID use underscores while their neighbours use camelCase; the quoted
	 * literal is what counts, so renaming the Java constant changes nothing at runtime but editing
	 * the text changes the key itself.
	 */
	public static final String PARAM_IS_ANONYMOUS = "is_anonymous";
	public static final String PARAM_RIGHTS = "rights";
	public static final String PARAM_HIDE_MY_NAME = "hideMyName";
	public static final String PARAM_VOTE_ID = "vote_id";
	public static final String PARAM_ANSWER = "answer";

	// MAIN MENU
	public static final String FUNCTION_LOGIN = "1004";
	/**
	 * The main menu codes are not in numeric order ("1003" follows "1004"), so nothing can rely on
	 * declaration order; a code is identified purely by its text.
	 */
	public static final String FUNCTION_STOP_VACATION = "1003";
	public static final String FUNCTION_CHOOSE_REALM = "1005";
	public static final String FUNCTION_REGISTER_USERNAME = "1007";
	public static final String FUNCTION_REGISTER = "1009";
	public static final String FUNCTION_END_REALM = "1177";
	public static final String FUNCTION_END_REALM_TEXT = "1458";
	public static final String FUNCTION_NEW_REALM = "1512";
	public static final String FUNCTION_FORGOTTEN_PASSWORD = "1431";
	public static final String FUNCTION_CHOOSE_LANGUAGE = "1176";
	public static final String FUNCTION_VACATION_MODE = "1069";

	// TAXES
	public static final String PARAM_AMOUNT_S = "amountS";
	/**
	 * The five tax keys differ only in their final capital letter, and that letter is
	 * case-sensitive: "amountS" and "amounts" would be two different keys.
	 */
	public static final String PARAM_AMOUNT_I = "amountI";
	public static final String PARAM_AMOUNT_W = "amountW";
	public static final String PARAM_AMOUNT_G = "amountG";
	public static final String PARAM_AMOUNT_D = "amountD";

	// WARS
	public static final String PARAM_WAR_ID = "warId";
	/**
	 * Adjacent codes such as "1453" and "1454" are independent literals; none is derived from
	 * another, so editing one never shifts its neighbour.
	 */
	public static final String FUNCTION_DECLARE_WAR = "1453";
	public static final String FUNCTION_ALLIANCE_WAR_BATTLES = "1454";

	// PROVINCE VIEW
	public static final String FUNCTION_CASTLES_INFL_RANGE = "1044";

	// MOVE ARMY
	public static final String PARAM_BACK = "back";
	public static final String FUNCTION_MOVE_ARMY_CURRENT = "1183";
	public static final String FUNCTION_MOVE_ARMY_EMPIRE = "1184";
	public static final String FUNCTION_MOVE_ARMY_DESTINATIONS = "1466";
	public static final String FUNCTION_DEPLOYMENT = "1182";

	// POLITICS
	public static final String PARAM_SELECTED_CAT = "tab";
	/**
	 * These codes are compared as whole strings, so "1075" equals only the text "1075", not the
	 * int 1075 and not "01075".
	 */
	public static final String FUNCTION_POLITICS_ACTIVE_WARS = "1074";
	public static final String FUNCTION_POLITICS_INFLUENCE_RANGE = "1075";
	public static final String FUNCTION_POLITICS_ENDED_WARS = "1076";

	// COUNCIL OF PRINCIPALS
	public static final String FUNCTION_CHANGE_CAPITAL = "1106";
	public static final String FUNCTION_COUNCIL_OF_PRINCIPALS = "1165";

	// VOTING
	public static final String PARAM_TYPE = "type";

	// RESOURCES
	public static final String PARAM_PROVINCE_NUMBER = "provinceNumber";
	/**
	 * "resourceType" here and RESOURCE_TYPE's "type" further down are different keys despite the
	 * similar constant names.
	 */
	public static final String PARAM_RESOURCE_TYPE = "resourceType";
	public static final String PARAM_AMOUNT_TO_BUY = "amountToBuy";
	public static final String PARAM_AMOUNT_TO_SELL = "amountToSell";
	public static final String PARAM_AMOUNT_TO_EXCHANGE = "amountToExchange";
	/**
	 * Province keys come in several spellings: "currentProvince" here, plus "provinceNumber",
	 * "prov", "province", "provinceId", "province_id" and "selected_province", each a separate
	 * key, so choose the constant by its literal.
	 */
	public static final String PARAM_CURR_PROVINCE = "currentProvince";
	public static final String FUNCTION_RESOURCES_CURRENT = "1300";
	public static final String FUNCTION_RESOURCES_ALL = "1301";

	// HOUSES
	public static final String FUNCTION_HOUSES_CURRENT = "1302";
	public static final String FUNCTION_HOUSES_EMPIRE = "1303";

	// FARMS
	public static final String FUNCTION_FARMS_CURRENT = "1304";
	public static final String FUNCTION_FARMS_ALL_PROVINCES = "1305";

	// MARKET
	public static final String PARAM_PROVINCE_NUM = "prov";
	/**
	 * Shares "priceOffered" with RESOURCE_PRICE below, so both names yield the same key.
	 */
	public static final String PARAM_PRICE_OFFERED = "priceOffered";
	public static final String FUNCTION_MARKET_SELL = "1289";
	public static final String FUNCTION_MARKET_BUY = "1290";
	public static final String FUNCTION_MARKET_MY_OFFERS = "1291";
	public static final String FUNCTION_MARKET_IMPERIAL_MERCHANT = "1292";

	// Morale
	public static final String FUNCTION_ECONOMY_HAPPINESS = "1307";
	public static final String FUNCTION_ECONOMY_TAXES = "1306";

	// Temple
	public static final String FUNCTION_TEMPLE_CHESTS = "1295";
	public static final String PARAM_CHEST_ID = "chestId";

	// SCIENCE
	public static final String FUNCTION_SCIENCE_ACAD = "1260";
	public static final String FUNCTION_SCIENCE_ACAD_HOME = "1259";
	public static final String FUNCTION_UNIVERSITY = "1269";
	public static final String FUNCTION_UNIVERSITY_HOME = "1268";
	public static final String FUNCTION_TOWN_HALL = "1243";
	public static final String FUNCTION_TOWN_HALL_HOME = "1242";
	public static final String FUNCTION_TOWN_HALL_ALL = "1255";
	/**
	 * These two hold key names, not flag values: the literal is the word "isSmall" or
	 * "isImmediate" itself, not a boolean.
	 */
	public static final String IS_FESTIVAL_SMALL = "isSmall";
	public static final String IS_FESTIVAL_IMMEDIATE = "isImmediate";
	/**
	 * The four festival codes pair small or big with instant or gradual, so picking a code means
	 * picking both options, e.g. a big festival started gradually is "1281".
	 */
	public static final String FUNCTION_SMALL_FESTIVAL_INSTANT = "1278";
	public static final String FUNCTION_SMALL_FESTIVAL_GRADUAL = "1279";
	public static final String FUNCTION_BIG_FESTIVAL_INSTANT = "1280";
	public static final String FUNCTION_BIG_FESTIVAL_GRADUAL = "1281";
	
	public static final String PARAM_RESEARCH_ID = "research_id"; 

	/**
	 * "vid_from" begins with PARAM_UNIT_TYPE's "vid", but they are separate literals, so editing
	 * "vid" further down leaves this key unchanged.
	 */
	public static final String PARAM_FROM_UNIT_TYPE = "vid_from";
	/**
	 * These codes are strings, so compareTo orders them lexically, not numerically:
	 * "10".compareTo("7") is negative because '1' sorts before '7', placing TYPE_SIEGE_WORKSHOP
	 * before TYPE_INFANTRY; parse with Integer.parseInt first when numeric order is needed.
	 */
	public static final String TYPE_INFANTRY = "7";
	public static final String TYPE_SHOOTING_RANGE = "8";
	public static final String TYPE_CAVALRY = "9";
	public static final String TYPE_SIEGE_WORKSHOP = "10";

	// BARRACKS
	public static final String FUNCTION_BARRAKS_HOME = "1202";
	public static final String FUNCTION_BARRAKS_RECRUIT = "1203";
	public static final String FUNCTION_BARRAKS_TRAININGS = "1207";
	public static final String FUNCTION_BARRACKS_DISBAND = "1208";
	public static final String FUNCTION_BARRACKS_UPGRADE = "1209";

	public static final String PARAM_NAME = "name";
	// ATTACK DEFENSE
	public static final String PARAM_MIGRATION_HOURS = "migrationHoursSelect";
	public static final String PARAM_FROM_BONUS_STEP = "fromBonusStep";
	public static final String PARAM_INFO = "info";
	public static final String PARAM_INPUT_BOX = "inpBox";
	/**
	 * The two attack steps are "1188" and "1191", not adjacent values, so the second code cannot
	 * be computed from the first and each must be referenced through its own constant.
	 */
	public static final String FUNCTION_ATTACK_PLAYER_FIRST_STEP = "1188";
	public static final String FUNCTION_ATTACK_PLAYER_SECOND_STEP = "1191";
	public static final String FUNCTION_ATTACK_OWN_PROVINCE = "1467";

	// DIPLOMACY
	public static final String PARAM_FROM_ID = "fromId";
	public static final String PARAM_POSITION = "position";
	public static final String PARAM_DIPLOMACY_TYPE = "diplomacy";

	// Announcements
	public static final String FUNCTION_ANNOUNCEMENTS = "1090";
	public static final String FUNCTION_ANNOUNCEMENTS_WRITE = "1091";

	// Message writing
	public static final String FUNCTION_MESSAGES_HOME = "1077";
	public static final String FUNCTION_WRITE_MESSAGE = "1078";
	/**
	 * FUNCTION_WRITE_MESSAGE and this constant are both "1078", so the value "1078" alone cannot
	 * tell the two apart, and mapping the code back to a name finds two matches.
	 */
	public static final String FUNCTION_INIT_CONVERSATION = "1078";
	public static final String FUNCTION_PRIVATE_HOME = "1080";
	public static final String FUNCTION_PRIVATE_HOME_EDIT = "1081";
	public static final String FUNCTION_PRIVATE_CONVERSATION = "1082";
	public static final String FUNCTION_PRIVATE_CONVERSATION_EDIT = "1083";
	public static final String FUNCTION_SYSTEM_HOME = "1085";
	public static final String FUNCTION_SYSTEM_HOME_EDIT = "1086";
	public static final String FUNCTION_SYSTEM_CONVERSATION = "1087";
	/**
	 * The poll keys in this group use snake_case ("question_title", "type_time"), like
	 * PARAM_VOTE_ID, rather than the camelCase of the keys around them.
	 */
	public static final String PARAM_QUESTION = "question_title";
	public static final String PARAM_QUESTION_OPTIONS = "question_options";
	public static final String PARAM_TYPE_TIME = "type_time";
	public static final String PARAM_TYPE_VOTE_BY = "type_vote_by";
	
	/**
	 * The bare resource words and the ...Amount keys below are separate literals; concatenation
	 * still lines up, since PARAM_GOLD_TEXT + "Amount" gives "goldAmount", equal to
	 * PARAM_GOLD_AMOUNT.
	 */
	public static final String PARAM_GOLD_TEXT = "gold";
	public static final String PARAM_IRON_TEXT = "iron";
	public static final String PARAM_WOOD_TEXT = "wood";
	public static final String PARAM_STONE_TEXT = "stone";
	public static final String PARAM_GOLD_AMOUNT = "goldAmount";
	public static final String PARAM_IRON_AMOUNT = "ironAmount";
	public static final String PARAM_WOOD_AMOUNT = "woodAmount";
	public static final String PARAM_STONE_AMOUNT = "stoneAmount";

	public static final String START_FESTIVAL_ACTION = "startFestival";
	public static final String CANCEL_OFFER = "cancelOffer";
	/**
	 * Same literal "markAsRead" as ACTION_MARK_AS_READ, so the two names are interchangeable as
	 * values.
	 */
	public static final String MARK_NEWS_AS_READ_ACTION = "markAsRead";
	
	/**
	 * From here the codes follow topic rather than value ("1134" comes after "1160", "1113" after
	 * "1449"), so search for the literal rather than scanning for its numeric position.
	 */
	public static final String FUNCTION_ALLIANCE_SEARCH = "1116";
	public static final String FUNCTION_ALLIANCE_HOME = "1119";
	public static final String FUNCTION_ALLIANCE_CREATE_ALLIANCE = "1120";
	public static final String FUNCTION_ALLIANCE_DESCRIPTION = "1122";
	public static final String FUNCTION_ALLIANCE_MEMBERS = "1125";
	public static final String FUNCTION_ALLIANCE_MEMBER_OPTIONS = "1126";
	public static final String FUNCTION_ALLIANCE_DONATE = "1136";
	public static final String FUNCTION_ALLIANCE_DIAMOND_TREASURY = "1137";
	public static final String FUNCTION_ALLIANCE_TAX_LOG = "1138";
	public static final String FUNCTION_ALLIANCE_DIAMONG_LOG = "1139";
	public static final String FUNCTION_ALLIANCE_ALL_DONATIONS = "1140";
	public static final String FUNCTION_ALLIANCE_DIAMOND_TREASURY_SET_QUOTA = "1141";
	public static final String FUNCTION_ALLIANCE_TAX_CURRENT = "1142";
	public static final String FUNCTION_ALLIANCE_DIPLOMACY = "1143";
	public static final String FUNCTION_ALLIANCE_WARS = "1146";
	public static final String FUNCTION_ALLIANCE_WAR_INCOME = "1148";
	public static final String FUNCTION_ALLIANCE_POLLS_CURRENT_VOTE = "1149";
	public static final String FUNCTION_ALLIANCE_POLLS_CURRENT_RESULTS = "1150";
	public static final String FUNCTION_ALLIANCE_CREATE_POLL = "1151";
	public static final String FUNCTION_ALLIANCE_POLLS_ARCHIEVE = "1152";
	public static final String FUNCTION_ALLIANCE_COLONIES_LIST = "1154";
	public static final String FUNCTION_ALLIANCE_COLONIES_SEND_RELIEF = "1155";
	public static final String FUNCTION_ALLIANCE_LOGISTIC_BASE = "1156";
	public static final String FUNCTION_ALLIANCE_COLONIES_RELIEF = "1157";
	public static final String FUNCTION_ALLIANCE_STATISTICS = "1158";
	public static final String FUNCTION_ALLIANCE_ARMY_DONATIONS_CHOOSE_MEM = "1159";
	public static final String FUNCTION_ALLIANCE_ARMY_DONATIONS_RESULT = "1160";
	public static final String FUNCTION_ALLIANCE_RESEARCHES = "1134";
	public static final String FUNCTION_SETTINGS_HOME = "1164";
	public static final String FUNCTION_ALLIANCE_COLONIES_CHOOSE_MEM = "1153";
	public static final String FUNCTION_ALLIANCE_MEMBER_OPTIONS_ECONOMY = "1127";
	public static final String FUNCTION_ALLIANCE_MEMBER_OPTIONS_BATTLES = "1128";
	public static final String FUNCTION_ALLIANCE_MEMBER_OPTIONS_ARMIES = "1130";
	public static final String FUNCTION_ALLIANCE_MEMBER_OPTIONS_TRAININGS = "1449";
	public static final String FUNCTION_ALLIANCE_RANKINGS = "1113";
	public static final String FUNCTION_ALLIANCE_TOTAL_DIAMOND_LOG = "1452";
	public static final String FUNCTION_MY_BOOKMARKS = "1034";
	public static final String FUNCTION_MY_BOOKMARKS_RENAME = "1037";
	public static final String FUNCTION_MY_BOOKMARKS_EDIT = "1036";
	public static final String FUNCTION_SHARED_BOOKMARKS = "1035";
	public static final String FUNCTION_SEARCH_ALLIANCE_MEMBERS = "1040";
	public static final String FUNCTION_ALLIANCE_ELECTIONS = "1446";
	public static final String FUNCTION_SETTINGS_BLOCKLIST = "1168";
	public static final String FUNCTION_CONFIRM_MAIL = "1169";
	public static final String FUNCTION_QUEST_DETAILS = "1163";
	public static final String FUNCTION_QUEST_LIST = "1162";
	public static final String FUNCTION_ALLIANCE_POLL_RESULT = "1457";
	public static final String FUNCTION_ARCHIVED_NEWS = "1054";
	public static final String FUNCTION_CURRENT_NEWS = "1053";
	public static final String FUNCTION_BABYSITTERS_LIST = "1170";
	public static final String FUNCTION_INVITE_BABYSITTER = "1174";
	public static final String FUNCTION_BABYSITTERS_LOG = "1175";
	public static final String FUNCTION_BANK = "1293";
	public static final String FUNCTION_BATTLES_OF_THE_DAY = "1317";
	public static final String FUNCTION_CAPITULATION_HISTORY = "1105";
	public static final String FUNCTION_COMMAND_CENTER_HOME = "1181";
	public static final String FUNCTION_CONQUERED_RESOURCES = "1107";
	public static final String FUNCTION_COUNTER_ESPIONAGE = "1194";
	public static final String FUNCTION_ESPIONAGE_ALL = "1195";
	public static final String FUNCTION_ESPIONAGE_PLAYER = "1197";
	public static final String FUNCTION_SEND_SPIES = "1198";
	public static final String FUNCTION_SINGLE_SPY_REPORT = "1199";
	public static final String FUNCTION_MULTIPLE_SPY_REPORT = "1200";
	public static final String FUNCTION_CURRENT_PROV_STATS = "1099";
	public static final String FUNCTION_GLOBAL_EMPIRE_STATS = "1100";
	public static final String FUNCTION_DEPOT_STATION_IMPERIAL_TRANSPORT = "1282";
	public static final String FUNCTION_DEPOT_STATION_MISSIONS = "1284";
	public static final String FUNCTION_DEPOT_STATION_GOLD_TRANSFER = "1285";
	public static final String FUNCTION_DEPOT_STATION_COLONIAL_TRANSPORT = "1286";
	public static final String FUNCTION_DONATE = "1050";
	public static final String FUNCTION_MILITARY_REPORT_ARMIES = "1129";
	public static final String FUNCTION_MILITARY_REPORT_RESULT = "1103";
	public static final String FUNCTION_MISSIONS = "1178";
	public static final String FUNCTION_MISSIONS_ALLIANCE = "1179";
	public static final String FUNCTION_MISSIONS_DETAILS = "1180";
	public static final String FUNCTION_NOTES_HOME = "1092";
	public static final String FUNCTION_NOTES_DELETE = "1093";
	public static final String FUNCTION_NOTE_CREATE = "1094";
	public static final String FUNCTION_NOTES_EDIT = "1095";
	public static final String FUNCTION_READ_NOTE = "1096";
	public static final String FUNCTION_PLAYERS_RANKINGS = "1109";
	public static final String FUNCTION_PLAYER_INFO = "1111";
	public static final String FUNCTION_SEARCH_PLAYER = "1112";
	public static final String FUNCTION_SEARCH_PLAYER_ALLIANCE = "1434";
	public static final String FUNCTION_PREMIUM_HOME = "1058";
	public static final String FUNCTION_PREMIUM_ACTIVATE = "1064";
	public static final String FUNCTION_PREMIUM_RESOURCE_CASKETS = "1066";
	public static final String FUNCTION_PREMIUM_TEN_HOUR = "1068";
	public static final String FUNCTION_PREMIUM_HOLIDAY_PROTECTION = "1070";
	public static final String FUNCTION_TRANSFER_DIAMONDS_FROM_HERE = "1071";
	public static final String FUNCTION_TRANSFER_DIAMONDS_TO_HERE = "1072";
	public static final String FUNCTION_PROFILE_DESCRIPTION = "1055";
	public static final String FUNCTION_PROFILE_MILITARY = "1056";
	public static final String FUNCTION_RP_HOME = "1379";
	public static final String FUNCTION_RP_ESPIONAGE_PLAYER = "1392";
	public static final String FUNCTION_RP_SEND_SPIES = "1393";
	public static final String FUNCTION_RP_GREAT_TEMPLE = "1507";
	public static final String FUNCTION_SYSTEM_POLLS_VOTE = "1313";
	public static final String FUNCTION_SYSTEM_POLLS_RESULTS = "1314";
	public static final String FUNCTION_TAVERN_CURRENT_TICKETS = "1298";
	public static final String FUNCTION_TAVERN_BUY_TICKETS = "1299";
	public static final String FUNCTION_THRONE_HALL_HOME = "1098";
	public static final String FUNCTION_THRONE_HALL_ARMY = "1101";
	public static final String FUNCTION_THRONE_HALL_BATTLES = "1102";
	public static final String FUNCTION_THRONE_HALL_CAPITULATION = "1104";
	public static final String FUNCTION_TRIBUNE = "1088";
	public static final String FUNCTION_TRIBUNE_WRITE = "1089";
	public static final String FUNCTION_WONDERS = "1315";
	public static final String FUNCTION_WONDER_DETAILS = "1316";
	/**
	 * "1117" sits far from the "1315" and "1316" wonder codes just above, which again shows that a
	 * code's digits carry no grouping of their own.
	 */
	public static final String FUNCTION_WONDER_RANKING = "1117";

	// PARAM
	public static final String OFFER_ID = "offerId";
	public static final String PREFIX_M = "M_";
	/**
	 * Holds "type", the same literal as PARAM_TYPE; as compile-time constant strings are interned,
	 * the two are equal both by equals and by ==.
	 */
	public static final String RESOURCE_TYPE = "type";
	public static final String RESOURCE_PRICE = "priceOffered";
	public static final String PUBLISH_OFFER = "publishOffer";
	public static final String INSTANT_SALE = "instantSale";
	/**
	 * The value is "purchase", not ACTION_BUY's "buy"; the two names point at different words and
	 * cannot stand in for each other.
	 */
	public static final String BUY_RESOURCES = "purchase";
	/**
	 * This and ACTION_CHANGE_LANGUAGE are both "change", so a received "change" does not reveal
	 * which of the two names produced it.
	 */
	public static final String CHANGE_CAPITAL = "change";
	public static final String PARAM_SELECTED_PROVINCE = "selected_province";

	public static final String PARAM_ACTION_TYPE = "actionType";
	public static final String PARAM_CURRENCY_TYPE = "currency";
	public static final String PARAM_ID = "id";
	public static final String PARAM_NOTE_CONTENT = "noteContent";
	public static final String PARAM_NOTE_TITLE = "noteTitle";
	public static final String PARAM_NOTE_ID = "noteId";
	public static final String PARAM_POLL_ID = "pollId";
	public static final String PARAM_POLL_CHOICE_INDEX = "choiceIndex";
	public static final String PARAM_POLL_OPTION_ID = "option_id";
	public static final String PARAM_CONTENT = "content";
	public static final String PARAM_CONTENT_ID = "content_id";
	public static final String PARAM_PAGE = "page";
	public static final String PARAM_PROV_ID = "province_id";
	public static final String PARAM_USR_ID = "user_id";
	public static final String PARAM_PAGE_START = "pageStart";
	public static final String PARAM_TYPE_ID = "typeId";
	public static final String PARAM_ARMY = "army";
	public static final String PARAM_ID_LIST = "idList";
	/**
	 * This is "username" while PARAM_USERNAME further down is "userName"; only the capital N
	 * differs, enough for equals to treat them as different keys, though equalsIgnoreCase would
	 * match them.
	 */
	public static final String PARAM_USERNAME_LOWERCASE = "username";
	public static final String PARAM_SPY_COUNT = "spy_count";
	public static final String PARAM_FORMDATA = "formData";
	public static final String PARAM_TYPE_NAME = "typeName";
	public static final String PARAM_COUNT = "count";
	public static final String PARAM_BARRAKS_TYPE = "buildType";
	/**
	 * The count key is "recruit", while ACTION_RECRUIT's value is "hire"; the key and the action
	 * word are unrelated literals.
	 */
	public static final String PARAM_UNIT_COUNT = "recruit";
	public static final String PARAM_REPORT_ID = "reportId";
	public static final String PARAM_REALM = "realm";
	public static final String PARAM_REALM_ID = "realmId";
	public static final String PARAM_EMAIL = "email";
	public static final String PARAM_LANGUAGE = "lang";
	public static final String PARAM_USERNAME = "userName";
	public static final String PARAM_PASSWORD = "password";
	public static final String PARAM_SLOGAN = "slogan";
	public static final String PARAM_UNAME = "uname";
	public static final String PARAM_ESPIONAGE_ID = "espionageId";
	/**
	 * The slider keys ("stoneSlider" and so on) are distinct from the "stoneAmount"-style keys
	 * above, though both groups name the same resources.
	 */
	public static final String PARAM_STONE_CNT = "stoneSlider";
	public static final String PARAM_IRON_CNT = "ironSlider";
	public static final String PARAM_WOOD_CNT = "woodSlider";
	public static final String PARAM_PACK_TYPE = "pack";
	public static final String PARAM_CASTLE_ID = "castleId";
	public static final String PARAM_CASTLE_ID_UNDERSCORED = "castle_id";
	public static final String PARAM_SPY_ATTEMPT_ID = "spyAttemptId";
	public static final String PARAM_ALLIANCE_NAME = "allianceName";
	public static final String PARAM_SEARCH_TERM = "searchName";
	/**
	 * This is "alliance_id", while PARAM_ALNC_ID below is "allianceId"; the constant names do not
	 * reveal which spelling each holds.
	 */
	public static final String PARAM_ALLIANCE_ID = "alliance_id";
	public static final String PARAM_ALLIANCE_NAME_UDNERSCORED = "alliance_name";
	public static final String PARAM_CAPITAL_NUM = "capital_number";
	public static final String PARAM_CONSTRUCTION_ID = "build_id";
	public static final String PARAM_PLAYER_ID = "playerId";
	public static final String PARAM_TITLE = "title";
	public static final String PARAM_SPY_REPORT_ID = "spyReportId";
	public static final String PARAM_MISSION_TYPE = "missionType";
	public static final String PARAM_BOOKMARK_ID = "bkId";
	public static final String PARAM_MESSAGE = "message";
	public static final String PARAM_TO_ID = "toId";
	public static final String PARAM_WONDER_ID = "wonderId";
	public static final String PARAM_ARMY_ID = "armyId";
	public static final String PARAM_QUEST_ID = "questId";
	public static final String PARAM_POSITION_BG = "dlujnost";
	public static final String PARAM_REPORT_TYPE = "reportType";
	public static final String PARAM_ALNC_ID = "allianceId";
	public static final String PARAM_PLAYER_NAME = "playerName";
	public static final String PARAM_ATTACK_TYPE = "attackType";
	public static final String PARAM_TEXT_ID = "textId";
	public static final String PARAM_TRAINING_ID = "training";
	/**
	 * "training" and "trainings" differ by one trailing letter; startsWith("training") is true for
	 * both, so only a whole-string comparison separates them.
	 */
	public static final String PARAM_TRAININGS_ID = "trainings";
	public static final String PARAM_TYPES = "types";
	public static final String PARAM_MOVE_FIELD = "move_field";
	public static final String PARAM_MOVE_GARRISON = "move_castle";
	public static final String PARAM_COLONY_ID = "colonyId";
	/**
	 * "vid" is also the start of PARAM_FROM_UNIT_TYPE's "vid_from", so startsWith("vid") matches
	 * both keys.
	 */
	public static final String PARAM_UNIT_TYPE = "vid";
	public static final String PARAM_QUOTA = "quota";
	public static final String PARAM_DESCRIPTION = "description";
	public static final String PARAM_INCOME_TYPE = "incomeType";
	public static final String PARAM_LOAN_ID = "loanId";
	public static final String PARAM_SPY_ID = "spyId";
	public static final String PARAM_TRANSPORT_TYPE = "transportType";
	/**
	 * This name holds "wonder_id", while PARAM_WONDER_ID holds "wonderId", so the name ending in
	 * _ID carries the camelCase value and the other the underscored one.
	 */
	public static final String PARAM_WONDER_TYPE = "wonder_id";
	public static final String PARAM_WORLD = "world";
	// resource type codes
	public static final String PARAM_WOOD = "1";
	/**
	 * Resource codes are strings, so an int must be turned into text before comparing:
	 * String.valueOf(2).equals(PARAM_IRON) is true, while PARAM_IRON.equals(2) is false because a
	 * String never equals an Integer.
	 */
	public static final String PARAM_IRON = "2";
	public static final String PARAM_STONE = "3";

	/**
	 * Same literal as CHANGE_CAPITAL above, with the same ambiguity when the value is read back.
	 */
	public static final String ACTION_CHANGE_LANGUAGE = "change";
	public static final String ACTION_STOP_VACATION = "stopVacation";
	public static final String ACTION_INSTANT = "instant";
	public static final String ACTION_IMMEDIATE_START = "immediateStart";
	public static final String ACTION_GRADUAL_START = "gradualStart";
	/**
	 * The name says immediately but the literal is "fastMove"; only the literal is ever compared,
	 * so the name is just a label.
	 */
	public static final String ACTION_DO_IMMEDIATELY = "fastMove";
	public static final String ACTION_LOAD = "load";
	public static final String ACTION_RETURN = "return";
	public static final String ACTION_MOVE_COUNCIL_FORWARD = "moveForward";
	public static final String ACTION_GET = "get";
	public static final String ACTION_INFILTRATE_IN_CAPITAL = "infiltrateInCapital";
	public static final String ACTION_INFILTRATE_ALL = "infiltrateAll";
	public static final String ACTION_RETREAT_ALL = "retreatAll";
	public static final String ACTION_SPY = "spy";
	public static final String ACTION_CAPITULATE = "capitulate";
	public static final String ACTION_LOGOUT = "logout";
	public static final String ACTION_SET = "set";
	/**
	 * The ...Everywhere actions extend the single-province words ("gradualStart" becomes
	 * "gradualStartEverywhere"), so startsWith("gradualStart") matches both; equals keeps them
	 * apart.
	 */
	public static final String ACTION_GRADUAL_START_EVERYWHERE = "gradualStartEverywhere";
	public static final String ACTION_IMMEDIATE_START_EVERYWHERE = "immediateStartEverywhere";
	public static final String ACTION_SEND_CONFIRMATION_MAIL = "sendConfirmation";
	/**
	 * "removeBabysat" and ACTION_REMOVE_BABYSITTER's "removeBabysitter" share the prefix
	 * "removeBabys", so only a whole-string comparison tells them apart.
	 */
	public static final String ACTION_REMOVE_BABYSAT_ACCOUNT = "removeBabysat";
	public static final String ACTION_INSTANT_IMPERIAL_TRANSPORT = "instantImperialTransport";
	public static final String ACTION_INSTANT_COLONIAL_TRANSPORT = "instantColonialTransport";
	public static final String ACTION_REMOVE_BABYSITTER = "removeBabysitter";
	public static final String ACTION_INVITE = "invite";
	public static final String ACTION_SHARE = "share";
	public static final String ACTION_UPDATE = "update";
	public static final String ACTION_DELETE = "delete";
	public static final String ACTION_BACK_ARMY = "backArmy";
	public static final String ACTION_WRITE = "write";
	public static final String ACTION_RESEARCH = "research";
	public static final String ACTION_ACTIVATE = "activate";
	public static final String ACTION_MARK_AS_READ = "markAsRead";
	public static final String ACTION_DESTROY = "destroy";
	/**
	 * This and ACTION_HIRE both hold "hire", so either name gives the same value, and they cannot
	 * both label cases in one switch.
	 */
	public static final String ACTION_RECRUIT = "hire";
	public static final String ACTION_CHOOSE = "choose";
	public static final String ACTION_REDUCE = "reduce";
	public static final String ACTION_CANCEL = "cancel";
	public static final String ACTION_BUY = "buy";
	public static final String ACTION_IGNORE = "ignore";
	public static final String ACTION_ANNEX_VASSAL = "annexVassal";
	public static final String ACTION_ADD = "add";
	public static final String ACTION_MOVE_TO_GARRISON = "moveToGarrison";
	public static final String ACTION_OPEN = "open";
	public static final String ACTION_MOVE_RESOURCES = "moveResources";
	public static final String ACTION_MOVE_ALL_RESOURCES = "moveAllResources";
	public static final String ACTION_BUILD = "build";
	public static final String ACTION_CREATE = "create";
	public static final String ACTION_SEND = "send";
	public static final String ACTION_RECEIVE = "receive";
	public static final String ACTION_CHANGE_RIGHTS = "changeRights";
	public static final String ACTION_REMOVE_FROM_BLOCKLIST = "removeFromBlocklist";
	public static final String ACTION_VOTE = "vote";
	public static final String ACTION_SUBSCRIBE = "subscribe";
	public static final String ACTION_START_INCOGNITO = "startIncognito";
	public static final String ACTION_ASSEMBLE = "assemble";
	public static final String ACTION_EDIT = "edit";
	public static final String ACTION_MOVE_TO_FIELD = "moveToField";
	public static final String ACTION_CASTLES = "castles";
	public static final String ACTION_REGISTER = "register";
	public static final String ACTION_EXTEND = "extend";
	public static final String ACTION_REPAIR = "repair";
	public static final String ACTION_MUTE = "mute";
	public static final String ACTION_REPORT = "report";
	public static final String ACTION_RENAME = "rename";
	public static final String ACTION_MOVE_TO_FRONT = "moveToFront";
	public static final String ACTION_REMOVE = "remove";
	public static final String ACTION_HIRE = "hire";
	public static final String ACTION_CHANGE_AND_SEND_MAIL = "changeAndSendMail";
	/**
	 * "alliance" appears inside longer keys such as "allianceName" and "alliance_id", but none of
	 * those equals it, so contains or startsWith tests would confuse them where equals would not.
	 */
	public static final String ACTION_ALLIANCE = "alliance";
}
