/*
 * Maps string command ids to JSON name strings through one fixed lookup table. The static
 * initializer fills the private map once, when the class is first initialized, and
 * getJsonNameForCommandUid then only reads it, so every call sees the same entries. Many ids share
 * one name, so the table is many-to-one and a name cannot be turned back into a single id. Keys
 * are compared as exact strings, so callers must pass the id in the same form as written here.
 */
package org.pelrirel.android.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members, and the map is private with no method that writes to it, so nothing
 * outside this class can add or change entries.
 */
public final class JsonNameUtils {
	/**
	 * Keys are decimal digit strings such as "1005"; values are names, some carrying a numeric
	 * suffix written either as " - 1077" or "-1044". If a key were put twice, HashMap.put would
	 * keep only the later value.
	 */
	private static final Map<String, String> commandIdToJsonFile = new HashMap<String, String>();
	static {
		// Example: getJsonNameForCommandUid("1005") returns "realms", while "1005 " or "01005"
		// miss and return null, because HashMap matches keys with String.equals and hashCode.
		commandIdToJsonFile.put("1005", "realms");
		commandIdToJsonFile.put("1034", "mapsMyBookmarks");
		commandIdToJsonFile.put("1035", "mapsSharedBookmarks");
		// Nine keys (1039, 1043, 1079, 1112, 1173, 1190, 1196, 1329, 1335) share the name
		// "rankingsSearchPlayer", so changing that string changes the result for all of them at
		// once.
		commandIdToJsonFile.put("1039", "rankingsSearchPlayer");
		// "allianceSearch" is likewise returned for seven keys: 1040, 1116, 1144, 1386, 1391, 1412
		// and 1417.
		commandIdToJsonFile.put("1040", "allianceSearch");
		commandIdToJsonFile.put("1043", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1044", "allianceCastles-1044");
		commandIdToJsonFile.put("1050", "donate");
		// Adjacent ids such as 1053 and 1054, or 1071 and 1072, resolve to the same name, so the
		// returned value cannot tell which of the two ids was passed.
		commandIdToJsonFile.put("1053", "newsCurrent");
		commandIdToJsonFile.put("1054", "newsCurrent");
		commandIdToJsonFile.put("1055", "playerProfileDescription");
		commandIdToJsonFile.put("1056", "playerProfileMilitary");
		commandIdToJsonFile.put("1058", "premiumHome");
		commandIdToJsonFile.put("1064", "premiumPremCat");
		commandIdToJsonFile.put("1066", "premiumResCaskets");
		commandIdToJsonFile.put("1068", "premiumTenHour");
		commandIdToJsonFile.put("1069", "premiumVacationMode");
		commandIdToJsonFile.put("1070", "premiumHolidayProtection");
		commandIdToJsonFile.put("1071", "premiumTransferDiamonds");
		commandIdToJsonFile.put("1072", "premiumTransferDiamonds");
		commandIdToJsonFile.put("1074", "politicsActiveWars");
		commandIdToJsonFile.put("1075", "politicsInfluenceRange");
		commandIdToJsonFile.put("1076", "politicsEndedWars");
		// Values keep their spaces and suffix exactly as written: "1077" returns "messagesHome -
		// 1077", spaces around the dash included, so any code that builds on the value gets those
		// spaces too.
		commandIdToJsonFile.put("1077", "messagesHome - 1077");
		commandIdToJsonFile.put("1079", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1080", "messagesPrivateHome - 1080");
		// The suffix need not equal the key: 1081 returns "messagesPrivateHome - 1080", and 1083
		// and 1084 both return "messagesPrivateConversation - 1082".
		commandIdToJsonFile.put("1081", "messagesPrivateHome - 1080");
		commandIdToJsonFile.put("1082", "messagesPrivateConversation - 1082");
		commandIdToJsonFile.put("1083", "messagesPrivateConversation - 1082");
		commandIdToJsonFile.put("1084", "messagesPrivateConversation - 1082");
		commandIdToJsonFile.put("1085", "messagesSystemHome - 1085");
		commandIdToJsonFile.put("1086", "messagesSystemHome - 1085");
		commandIdToJsonFile.put("1087", "messagesSystemConversation - 1087");
		commandIdToJsonFile.put("1088", "messagesTribune - 1088");
		commandIdToJsonFile.put("1089", "messagesTribune - 1088");
		commandIdToJsonFile.put("1090", "messagesAnnouncements - 1090");
		commandIdToJsonFile.put("1091", "messagesAnnouncements - 1090");
		commandIdToJsonFile.put("1092", "messagesNotebookHome - 1092");
		commandIdToJsonFile.put("1096", "messagesReadNote - 1096");
		commandIdToJsonFile.put("1098", "throneHallHome");
		commandIdToJsonFile.put("1099", "throneHallCurrStatistics");
		commandIdToJsonFile.put("1100", "throneHallAllStatistics");
		commandIdToJsonFile.put("1101", "throneHallArmy");
		commandIdToJsonFile.put("1102", "throneHallBattles");
		commandIdToJsonFile.put("1104", "throneHallCapitulation");
		commandIdToJsonFile.put("1105", "throneHallCapitulationsHistory");
		commandIdToJsonFile.put("1106", "throneHallChangeCapital");
		commandIdToJsonFile.put("1107", "throneHallSpecialResources");
		commandIdToJsonFile.put("1109", "rankingsPlayer");
		commandIdToJsonFile.put("1112", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1113", "allianceRankings");
		commandIdToJsonFile.put("1116", "allianceSearch");
		commandIdToJsonFile.put("1117", "rankingsWonder");
		commandIdToJsonFile.put("1119", "allianceHome - 1119");
		commandIdToJsonFile.put("1120", "allianceCreateAlliance - 1120");
		commandIdToJsonFile.put("1122", "allianceDescription");
		commandIdToJsonFile.put("1125", "allianceMembers");
		commandIdToJsonFile.put("1126", "allianceMemberOptions");
		commandIdToJsonFile.put("1127", "allianceMemberOptionsEconomy");
		commandIdToJsonFile.put("1128", "allianceMemberOptionsBattles");
		commandIdToJsonFile.put("1130", "allianceMemberOptionsArmies");
		commandIdToJsonFile.put("1131", "missionsPersonal");
		commandIdToJsonFile.put("1134", "allianceResearches - 1134");
		commandIdToJsonFile.put("1136", "allianceDonate");
		commandIdToJsonFile.put("1137", "allianceDiamondTreasury");
		commandIdToJsonFile.put("1138", "allianceTaxLog");
		commandIdToJsonFile.put("1139", "allianceDiamongLog");
		commandIdToJsonFile.put("1140", "allianceAllDonations");
		commandIdToJsonFile.put("1141", "allianceDiamondTreasurySetQuota");
		commandIdToJsonFile.put("1142", "allianceTaxCurrent");
		commandIdToJsonFile.put("1143", "allianceDiplomacy");
		commandIdToJsonFile.put("1144", "allianceSearch");
		commandIdToJsonFile.put("1146", "allianceWars - 1146");
		commandIdToJsonFile.put("1148", "allianceWarsIncome - 1148 ");
		commandIdToJsonFile.put("1149", "alliancePollsCurrentVote - 1149");
		commandIdToJsonFile
				.put("1150", "alliancePollsCurrentResults - 1150");
		commandIdToJsonFile.put("1152", "alliancePollsArchive - 1152");
		commandIdToJsonFile.put("1153", "allianceColoniesSelectMember - 1153");
		commandIdToJsonFile.put("1154", "allianceColoniesList - 1154");
		commandIdToJsonFile.put("1155", "allianceColoniesSendRelief - 1155");
		commandIdToJsonFile.put("1156", "allianceColoniesLogisticBase - 1156");
		commandIdToJsonFile.put("1157", "allianceColoniesRelief - 1157");
		commandIdToJsonFile.put("1158", "allianceStatistics");
		commandIdToJsonFile
				.put("1159", "allianceArmyDonationsChooseMember - 1159");
		commandIdToJsonFile.put("1160", "allianceArmyDonationsResult - 1160");
		commandIdToJsonFile.put("1162", "questList");
		commandIdToJsonFile.put("1163", "questDetails");
		commandIdToJsonFile.put("1164", "settingsHome - 1164");
		commandIdToJsonFile
				.put("1165", "settingsCouncilOfPrincipals - 1165");
		commandIdToJsonFile.put("1168", "settingsBlocklist - 1168");
		commandIdToJsonFile.put("1169", "settingsConfirmMail - 1169");
		commandIdToJsonFile.put("1170", "settingsBabysitters - 1170");
		commandIdToJsonFile.put("1173", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1175", "settingsBabysitterLog - 1175");
		commandIdToJsonFile.put("1176", "settingsLanguage - 1176");
		commandIdToJsonFile.put("1177", "endRealm");
		commandIdToJsonFile.put("1178", "missionsPersonal");
		commandIdToJsonFile.put("1179", "missionsAlliance");
		commandIdToJsonFile.put("1180", "missionsDetails");
		// Ids 1181 through 1200 form a block that recurs at 1320 through 1339 with an offset of
		// 139: 1181 and 1320 both give "commandCenterHome", 1188 and 1327 both give
		// "attackPlayerFirstStep - 1188", and 1200 and 1339 both give
		// "espionageMultipleSpyReport-1200". Adding an id to one block does not add it to the
		// other.
		commandIdToJsonFile.put("1181", "commandCenterHome");
		commandIdToJsonFile.put("1182", "deployment");
		commandIdToJsonFile.put("1183", "moveArmyCurrent");
		commandIdToJsonFile.put("1184", "moveArmyEmpire");
		// 1185 returns the same value as 1156, "allianceColoniesLogisticBase - 1156", as do 1324
		// and 1376; likewise 1186, 1325 and 1377 all return "allianceColoniesRelief - 1157".
		commandIdToJsonFile.put("1185", "allianceColoniesLogisticBase - 1156");
		commandIdToJsonFile.put("1186", "allianceColoniesRelief - 1157");
		commandIdToJsonFile.put("1188", "attackPlayerFirstStep - 1188");
		commandIdToJsonFile.put("1190", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1191", "attackPlayerSecondStep - 1191");
		commandIdToJsonFile.put("1192", "attackPlayerSecondStep - 1191");
		// The espionage names use a hyphen with no spaces, as in "espionageAll-1195", unlike the "
		// - " form of the message and alliance names; the two forms are different strings and do
		// not match each other.
		commandIdToJsonFile.put("1194", "espionageCounterEspionage-1194");
		commandIdToJsonFile.put("1195", "espionageAll-1195");
		commandIdToJsonFile.put("1196", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1197", "espionagePlayer-1197");
		commandIdToJsonFile.put("1198", "espionageSendSpies-1198");
		commandIdToJsonFile.put("1199", "espionageSingleSpyReport-1199");
		commandIdToJsonFile.put("1200", "espionageMultipleSpyReport-1200");
		// Barracks ids come in four runs starting at 1202, 1213, 1224 and 1231, each mapping its
		// ids to "barracksHome", "barracksRecruit", "barracksTrainings" and "barracksDisband".
		// 1209, 1220 and 1238 also map to "barracksUpgrade", but the run at 1224 has no such key.
		commandIdToJsonFile.put("1202", "barracksHome");
		commandIdToJsonFile.put("1203", "barracksRecruit");
		commandIdToJsonFile.put("1207", "barracksTrainings");
		commandIdToJsonFile.put("1208", "barracksDisband");
		commandIdToJsonFile.put("1209", "barracksUpgrade");
		commandIdToJsonFile.put("1213", "barracksHome");
		commandIdToJsonFile.put("1214", "barracksRecruit");
		commandIdToJsonFile.put("1218", "barracksTrainings");
		commandIdToJsonFile.put("1219", "barracksDisband");
		commandIdToJsonFile.put("1220", "barracksUpgrade");
		commandIdToJsonFile.put("1224", "barracksHome");
		commandIdToJsonFile.put("1225", "barracksRecruit");
		commandIdToJsonFile.put("1229", "barracksTrainings");
		commandIdToJsonFile.put("1230", "barracksDisband");
		commandIdToJsonFile.put("1231", "barracksHome");
		commandIdToJsonFile.put("1232", "barracksRecruit");
		commandIdToJsonFile.put("1236", "barracksTrainings");
		commandIdToJsonFile.put("1237", "barracksDisband");
		commandIdToJsonFile.put("1238", "barracksUpgrade");
		// Town hall ids follow one pattern: a "townHallHome" id followed by two or three
		// "townHallBuildings" ids, e.g. 1242 then 1243, 1247, 1252, and 1259 then 1260, 1264.
		commandIdToJsonFile.put("1242", "townHallHome");
		commandIdToJsonFile.put("1243", "townHallBuildings");
		commandIdToJsonFile.put("1247", "townHallBuildings");
		commandIdToJsonFile.put("1252", "townHallBuildings");
		commandIdToJsonFile.put("1255", "townHallAllBuildings");
		commandIdToJsonFile.put("1259", "townHallHome");
		commandIdToJsonFile.put("1260", "townHallBuildings");
		commandIdToJsonFile.put("1264", "townHallBuildings");
		commandIdToJsonFile.put("1268", "townHallHome");
		commandIdToJsonFile.put("1269", "townHallBuildings");
		commandIdToJsonFile.put("1273", "townHallBuildings");
		// Festival ids come in pairs: 1278 and 1279 both give "smallFestivals", 1280 and 1281 both
		// give "bigFestivals", and the same pairing repeats at 1359 through 1362.
		commandIdToJsonFile.put("1278", "smallFestivals");
		commandIdToJsonFile.put("1279", "smallFestivals");
		commandIdToJsonFile.put("1280", "bigFestivals");
		commandIdToJsonFile.put("1281", "bigFestivals");
		// 1282 "depotStationImperialTransport" has no counterpart in the later run 1363 to 1365,
		// which starts at "depotStationMissions".
		commandIdToJsonFile.put("1282", "depotStationImperialTransport");
		commandIdToJsonFile.put("1284", "depotStationMissions");
		commandIdToJsonFile.put("1285", "depotStationGoldTransfer");
		commandIdToJsonFile.put("1286", "depotStationColonialTransport");
		commandIdToJsonFile.put("1289", "marketSell");
		commandIdToJsonFile.put("1290", "marketBuy");
		commandIdToJsonFile.put("1291", "marketMyOffers");
		commandIdToJsonFile.put("1292", "imperialMerchant");
		commandIdToJsonFile.put("1293", "bank");
		commandIdToJsonFile.put("1295", "templeChests");
		commandIdToJsonFile.put("1297", "templeHistory");
		commandIdToJsonFile.put("1298", "tavernCurrentTickets");
		commandIdToJsonFile.put("1299", "tavernBuyTickets");
		commandIdToJsonFile.put("1300", "resourcesCurrent");
		commandIdToJsonFile.put("1301", "resourcesAll");
		commandIdToJsonFile.put("1302", "housesCurrentProvince");
		commandIdToJsonFile.put("1303", "housesAllProvinces");
		commandIdToJsonFile.put("1304", "farmsCurrentProvince");
		commandIdToJsonFile.put("1305", "farmsAllProvinces");
		commandIdToJsonFile.put("1306", "economyTaxes");
		commandIdToJsonFile.put("1307", "economyHappiness");
		// Ids 1308 through 1312 reuse names of earlier ids: 1308 and 1122 both give
		// "allianceDescription", and 1311 and 1055 both give "playerProfileDescription".
		commandIdToJsonFile.put("1308", "allianceDescription");
		commandIdToJsonFile.put("1309", "allianceMembers");
		commandIdToJsonFile.put("1310", "allianceMemberOptions");
		commandIdToJsonFile.put("1311", "playerProfileDescription");
		commandIdToJsonFile.put("1312", "playerProfileMilitary");
		commandIdToJsonFile.put("1313", "systemPollQuestion");
		commandIdToJsonFile.put("1314", "systemPollResult");
		commandIdToJsonFile.put("1315", "wonderList");
		commandIdToJsonFile.put("1316", "wonderDetails");
		// 1317 returns "battlesOfTheDay - 1484", the same string as key 1484 further down, so the
		// suffix can name a later key.
		commandIdToJsonFile.put("1317", "battlesOfTheDay - 1484");
		commandIdToJsonFile.put("1320", "commandCenterHome");
		commandIdToJsonFile.put("1321", "deployment");
		commandIdToJsonFile.put("1322", "moveArmyCurrent");
		commandIdToJsonFile.put("1323", "moveArmyEmpire");
		commandIdToJsonFile.put("1324", "allianceColoniesLogisticBase - 1156");
		commandIdToJsonFile.put("1325", "allianceColoniesRelief - 1157");
		commandIdToJsonFile.put("1327", "attackPlayerFirstStep - 1188");
		commandIdToJsonFile.put("1329", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1330", "attackPlayerSecondStep - 1191");
		commandIdToJsonFile.put("1331", "attackPlayerSecondStep - 1191");
		commandIdToJsonFile.put("1333", "espionageCounterEspionage-1194");
		commandIdToJsonFile.put("1334", "espionageAll-1195");
		commandIdToJsonFile.put("1335", "rankingsSearchPlayer");
		commandIdToJsonFile.put("1336", "espionagePlayer-1197");
		commandIdToJsonFile.put("1337", "espionageSendSpies-1198");
		commandIdToJsonFile.put("1338", "espionageSingleSpyReport-1199");
		commandIdToJsonFile.put("1339", "espionageMultipleSpyReport-1200");
		// Ids 1341 to 1375 repeat the town hall, festival, depot, temple, houses and farms names
		// already mapped between 1242 and 1305, so renaming one of these values means changing
		// each copy.
		commandIdToJsonFile.put("1341", "townHallHome");
		commandIdToJsonFile.put("1342", "townHallBuildings");
		commandIdToJsonFile.put("1346", "townHallBuildings");
		commandIdToJsonFile.put("1350", "townHallBuildings");
		commandIdToJsonFile.put("1354", "townHallAllBuildings");
		commandIdToJsonFile.put("1359", "smallFestivals");
		commandIdToJsonFile.put("1360", "smallFestivals");
		commandIdToJsonFile.put("1361", "bigFestivals");
		commandIdToJsonFile.put("1362", "bigFestivals");
		commandIdToJsonFile.put("1363", "depotStationMissions");
		commandIdToJsonFile.put("1364", "depotStationGoldTransfer");
		commandIdToJsonFile.put("1365", "depotStationColonialTransport");
		commandIdToJsonFile.put("1367", "templeChests");
		commandIdToJsonFile.put("1369", "templeHistory");
		commandIdToJsonFile.put("1372", "housesCurrentProvince");
		commandIdToJsonFile.put("1373", "housesAllProvinces");
		commandIdToJsonFile.put("1374", "farmsCurrentProvince");
		commandIdToJsonFile.put("1375", "farmsAllProvinces");
		commandIdToJsonFile.put("1376", "allianceColoniesLogisticBase - 1156");
		commandIdToJsonFile.put("1377", "allianceColoniesRelief - 1157");
		// Ids 1379 to 1398 and 1405 to 1424 form two runs offset by 26: 1380 and 1406 both give
		// "deployment", 1386 and 1412 both give "allianceSearch", and 1398 and 1424 both give
		// "townHallBuildings". Only the first ids differ: 1379 gives "rpHome - 1379" and 1405
		// gives "commandCenterHome".
		commandIdToJsonFile.put("1379", "rpHome - 1379");
		commandIdToJsonFile.put("1380", "deployment");
		commandIdToJsonFile.put("1381", "moveArmyCurrent");
		// In these runs 1386 and 1391 map to "allianceSearch", whereas 1190 and 1196 in the 1181
		// block map to "rankingsSearchPlayer", beside otherwise matching attack and espionage
		// names.
		commandIdToJsonFile.put("1382", "barracksDisband");
		commandIdToJsonFile.put("1384", "attackPlayerFirstStep - 1188");
		commandIdToJsonFile.put("1386", "allianceSearch");
		commandIdToJsonFile.put("1387", "attackPlayerSecondStep - 1191");
		commandIdToJsonFile.put("1388", "attackPlayerSecondStep - 1191");
		commandIdToJsonFile.put("1389", "espionageCounterEspionage-1194");
		commandIdToJsonFile.put("1390", "espionageAll-1195");
		commandIdToJsonFile.put("1391", "allianceSearch");
		commandIdToJsonFile.put("1392", "espionagePlayer-1197");
		commandIdToJsonFile.put("1393", "espionageSendSpies-1198");
		commandIdToJsonFile.put("1394", "espionageSingleSpyReport-1199");
		commandIdToJsonFile.put("1395", "espionageMultipleSpyReport-1200");
		commandIdToJsonFile.put("1398", "townHallBuildings");
		commandIdToJsonFile.put("1405", "commandCenterHome");
		commandIdToJsonFile.put("1406", "deployment");
		commandIdToJsonFile.put("1407", "moveArmyCurrent");
		commandIdToJsonFile.put("1408", "barracksDisband");
		commandIdToJsonFile.put("1410", "attackPlayerFirstStep - 1188");
		commandIdToJsonFile.put("1412", "allianceSearch");
		commandIdToJsonFile.put("1413", "attackPlayerSecondStep - 1191");
		commandIdToJsonFile.put("1414", "attackPlayerSecondStep - 1191");
		commandIdToJsonFile.put("1415", "espionageCounterEspionage-1194");
		commandIdToJsonFile.put("1416", "espionageAll-1195");
		commandIdToJsonFile.put("1417", "allianceSearch");
		commandIdToJsonFile.put("1418", "espionagePlayer-1197");
		commandIdToJsonFile.put("1419", "espionageSendSpies-1198");
		commandIdToJsonFile.put("1420", "espionageSingleSpyReport-1199");
		commandIdToJsonFile.put("1421", "espionageMultipleSpyReport-1200");
		commandIdToJsonFile.put("1424", "townHallBuildings");
		commandIdToJsonFile.put("1434", "searchPlayerAndAlliance");
		commandIdToJsonFile.put("1446", "allianceElections");
		commandIdToJsonFile.put("1447", "allianceMemberOptions");
		commandIdToJsonFile.put("1449", "allianceMemeberOptionsTrainings");
		commandIdToJsonFile.put("1450", "allianceDiamondTreasury");
		commandIdToJsonFile.put("1452", "allianceDiamondTotal");
		commandIdToJsonFile.put("1453", "allianceDeclareWar-1453");
		commandIdToJsonFile.put("1454", "allianceMemberOptionsBattles");
		commandIdToJsonFile.put("1457", "alliancePollResult-1457");
		commandIdToJsonFile.put("1458", "endRealmText-1458");
		// 1461 and 1177 both return "endRealm", while 1458 returns the distinct
		// "endRealmText-1458".
		commandIdToJsonFile.put("1461", "endRealm");
		commandIdToJsonFile.put("1466", "moveArmyDestinations-1466");
		commandIdToJsonFile.put("1472", "townHallHome");
		commandIdToJsonFile.put("1479", "economyTaxes");
		commandIdToJsonFile.put("1484", "battlesOfTheDay - 1484");
		// 1488 returns the same name as 1466, "moveArmyDestinations-1466".
		commandIdToJsonFile.put("1488", "moveArmyDestinations-1466");
		// The highest key is "1512". Keys are not contiguous, so a gap such as "1006", or any
		// number above 1512, yields null.
		commandIdToJsonFile.put("1512", "newRealm");
	}

	/**
	 * Returns the mapped name, or null when uid is null or not a key. HashMap.get accepts null and
	 * finds nothing, so no exception is thrown, but callers must handle the null result.
	 */
	public static String getJsonNameForCommandUid(String uid) {
		return commandIdToJsonFile.get(uid);
	}
}
