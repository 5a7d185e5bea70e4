/*
 * Maps an integer screen key to a newly built Screen subclass and optionally attaches a Bundle of
 * arguments to it. The single static method createScreen switches on the key, creates one new
 * instance per call and falls back to a plain Screen when no case matches, so an unknown key
 * yields a generic screen rather than an error. No state is kept between calls. The Bundle is
 * attached only after the instance has been constructed, just before it is returned.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.command.SCR1515;
import org.pelrirel.android.dialog.DoublePickerDialog;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.dialog.PickerDialog;

/**
 * Has no fields and only a static method, so callers need no instance; the switch below is the
 * complete table of keys this factory knows.
 */
public class ScreenFactory {
	/**
	 * Returns a new instance for the key. For example, createScreen(1116, b) builds an SCR1116 and
	 * hands b to setArguments, while createScreen(1011, null) matches no case and returns a bare
	 * Screen with no arguments. The Integer key is unboxed by the switch, so a null key throws
	 * NullPointerException before any screen is built.
	 */
	public static Screen createScreen(Integer key, android.os.Bundle data) {
        // Declared without a value: the read after the switch compiles only because every case,
        // including default, assigns it. A new case that breaks without assigning res would
        // therefore fail to compile rather than return null.
        Screen res;
        
        // Case labels must be distinct constants, so each key maps to exactly one class, and a
        // duplicate label is a compile error rather than a silent override. Keys are sparse, and
        // every gap (for example 1011, 1013 to 1019, 1036 and 1037) reaches default.
        switch(key) {
        // Every case ends in break, because without it control falls into the next case and
        // overwrites res. If only this break were removed, key 1000 would build an SCR1000, then
        // an SCR1001, and return the SCR1001.
        case 1000:
          res = new SCR1000();
          break;

        case 1001:
          res = new SCR1001();
          break;

        case 1002:
          res = new SCR1002();
          break;

        case 1003:
          res = new SCR1003();
          break;

        case 1004:
          res = new SCR1004();
          break;

        case 1005:
          res = new SCR1005();
          break;

        case 1006:
          res = new SCR1006();
          break;

        case 1007:
          res = new SCR1007();
          break;

        case 1008:
          res = new SCR1008();
          break;

        case 1009:
          res = new SCR1009();
          break;

        case 1010:
          res = new SCR1010();
          break;

        case 1012:
        	// Key 1012 is the only key from 1000 to 1035 whose class does not follow the
        	// SCR-plus-key naming, so a search for SCR1012 finds nothing.
        	res = new ProvinceDialogScreen();
        	break;
        // 1020 is reached only by an exact match; keys 1013 to 1019 have no case and produce a
        // plain Screen.
        case 1020:
          res = new SCR1020();
          break;

        case 1021:
          res = new SCR1021();
          break;

        case 1022:
          res = new SCR1022();
          break;

        case 1023:
          res = new SCR1023();
          break;

        case 1024:
          res = new SCR1024();
          break;

        case 1025:
          res = new SCR1025();
          break;

        case 1026:
          res = new SCR1026();
          break;

        case 1027:
          res = new SCR1027();
          break;

        case 1028:
          res = new SCR1028();
          break;

        case 1029:
          res = new SCR1029();
          break;

        case 1030:
          res = new SCR1030();
          break;

        case 1031:
          res = new SCR1031();
          break;

        case 1032:
          res = new SCR1032();
          break;

        case 1033:
          res = new SCR1033();
          break;

        case 1034:
          res = new SCR1034();
          break;

        case 1035:
          res = new SCR1035();
          break;

        // Key 1038 does not build an SCR1038. It builds SCR9595, the same class that key 9595
        // builds, so both keys give separate instances of one class that differ only in the Bundle
        // passed with them.
        case 1038:
          res = new SCR9595();
          break;

        // 1039 follows the usual pattern again, so the 1038 mapping is the only cross-key reuse in
        // this stretch.
        case 1039:
          res = new SCR1039();
          break;

        case 1040:
          res = new SCR1040();
          break;

        case 1041:
          res = new SCR1041();
          break;

        case 1042:
          res = new SCR1042();
          break;

        case 1043:
          res = new SCR1043();
          break;

        case 1044:
          res = new SCR1044();
          break;

        // Keys 1045 and 1046 have no case and fall to default.
        case 1047:
          res = new SCR1047();
          break;

        case 1048:
          res = new SCR1048();
          break;

        case 1050:
          res = new SCR1050();
          break;

        case 1051:
          res = new SCR1051();
          break;

        case 1053:
          res = new SCR1053();
          break;

        case 1054:
          res = new SCR1054();
          break;

        case 1055:
          res = new SCR1055();
          break;

        case 1056:
          res = new SCR1056();
          break;

        // From 1058 the list skips to 1064, so keys 1059 to 1063 return a plain Screen.
        case 1058:
          res = new SCR1058();
          break;

        case 1064:
          res = new SCR1064();
          break;

        case 1066:
          res = new SCR1066();
          break;

        case 1068:
          res = new SCR1068();
          break;

        case 1069:
          res = new SCR1069();
          break;

        case 1070:
          res = new SCR1070();
          break;

        case 1071:
          res = new SCR1071();
          break;

        case 1072:
          res = new SCR1072();
          break;

        case 1073:
          res = new SCR1073();
          break;

        case 1074:
          res = new SCR1074();
          break;

        case 1075:
          res = new SCR1075();
          break;

        case 1076:
          res = new SCR1076();
          break;

        case 1077:
          res = new SCR1077();
          break;

        case 1078:
          res = new SCR1078();
          break;

        case 1079:
          res = new SCR1079();
          break;

        case 1080:
          res = new SCR1080();
          break;

        case 1082:
          res = new SCR1082();
          break;

        case 1085:
          res = new SCR1085();
          break;

        case 1087:
          res = new SCR1087();
          break;

        case 1088:
          res = new SCR1088();
          break;

        case 1090:
          res = new SCR1090();
          break;

        case 1092:
          res = new SCR1092();
          break;

        case 1094:
          res = new SCR1094();
          break;

        case 1095:
          res = new SCR1095();
          break;

        case 1096:
          res = new SCR1096();
          break;

        case 1098:
          res = new SCR1098();
          break;

        case 1099:
          res = new SCR1099();
          break;

        case 1100:
          res = new SCR1100();
          break;

        case 1101:
          res = new SCR1101();
          break;

        case 1102:
          res = new SCR1102();
          break;

        case 1103:
          res = new SCR1103();
          break;

        case 1104:
          res = new SCR1104();
          break;

        case 1105:
          res = new SCR1105();
          break;

        case 1106:
          res = new SCR1106();
          break;

        case 1107:
          res = new SCR1107();
          break;

        case 1108:
          res = new SCR1108();
          break;

        case 1109:
          res = new SCR1109();
          break;

        // Key 1110 is absent between 1109 and 1111 and yields a plain Screen.
        case 1111:
          res = new SCR1111();
          break;

        case 1112:
          res = new SCR1112();
          break;

        case 1113:
          res = new SCR1113();
          break;

        case 1115:
          res = new SCR1115();
          break;

        case 1116:
          res = new SCR1116();
          break;

        case 1117:
          res = new SCR1117();
          break;

        case 1119:
          res = new SCR1119();
          break;

        case 1120:
          res = new SCR1120();
          break;

        case 1121:
          res = new SCR1121();
          break;

        case 1122:
          res = new SCR1122();
          break;

        case 1124:
          res = new SCR1124();
          break;

        case 1125:
          res = new SCR1125();
          break;

        case 1126:
          res = new SCR1126();
          break;

        case 1127:
          res = new SCR1127();
          break;

        case 1128:
          res = new SCR1128();
          break;

        case 1129:
          res = new SCR1129();
          break;

        case 1130:
          res = new SCR1130();
          break;

        case 1131:
          res = new SCR1131();
          break;

        case 1132:
          res = new SCR1132();
          break;

        case 1134:
          res = new SCR1134();
          break;

        case 1135:
          res = new SCR1135();
          break;

        case 1136:
          res = new SCR1136();
          break;

        case 1137:
          res = new SCR1137();
          break;

        case 1138:
          res = new SCR1138();
          break;

        case 1139:
          res = new SCR1139();
          break;

        case 1140:
          res = new SCR1140();
          break;

        case 1141:
          res = new SCR1141();
          break;

        case 1142:
          res = new SCR1142();
          break;

        case 1143:
          res = new SCR1143();
          break;

        case 1144:
          res = new SCR1144();
          break;

        case 1146:
          res = new SCR1146();
          break;

        case 1148:
          res = new SCR1148();
          break;

        case 1149:
          res = new SCR1149();
          break;

        case 1150:
          res = new SCR1150();
          break;

        case 1151:
          res = new SCR1151();
          break;

        case 1152:
          res = new SCR1152();
          break;

        case 1154:
          res = new SCR1154();
          break;

        case 1155:
          res = new SCR1155();
          break;

        case 1156:
          res = new SCR1156();
          break;

        case 1157:
          res = new SCR1157();
          break;

        case 1158:
          res = new SCR1158();
          break;

        case 1160:
          res = new SCR1160();
          break;

        case 1161:
          res = new SCR1161();
          break;

        case 1162:
          res = new SCR1162();
          break;

        case 1163:
          res = new SCR1163();
          break;

        case 1164:
          res = new SCR1164();
          break;

        case 1165:
          res = new SCR1165();
          break;

        case 1166:
          res = new SCR1166();
          break;

        case 1167:
          res = new SCR1167();
          break;

        case 1168:
          res = new SCR1168();
          break;

        case 1169:
          res = new SCR1169();
          break;

        case 1170:
          res = new SCR1170();
          break;

        case 1173:
          res = new SCR1173();
          break;

        case 1174:
          res = new SCR1174();
          break;

        case 1175:
          res = new SCR1175();
          break;

        case 1176:
          res = new SCR1176();
          break;

        case 1177:
          res = new SCR1177();
          break;

        case 1178:
          res = new SCR1178();
          break;

        case 1179:
          res = new SCR1179();
          break;

        case 1180:
          res = new SCR1180();
          break;

        case 1181:
          res = new SCR1181();
          break;

        case 1182:
          res = new SCR1182();
          break;

        case 1183:
          res = new SCR1183();
          break;

        case 1184:
          res = new SCR1184();
          break;

        case 1185:
          res = new SCR1185();
          break;

        case 1186:
          res = new SCR1186();
          break;

        case 1187:
          res = new SCR1187();
          break;

        case 1188:
          res = new SCR1188();
          break;

        case 1190:
          res = new SCR1190();
          break;

        case 1191:
          res = new SCR1191();
          break;

        case 1192:
          res = new SCR1192();
          break;

        case 1194:
          res = new SCR1194();
          break;

        case 1195:
          res = new SCR1195();
          break;

        case 1196:
          res = new SCR1196();
          break;

        case 1197:
          res = new SCR1197();
          break;

        case 1198:
          res = new SCR1198();
          break;

        case 1199:
          res = new SCR1199();
          break;

        case 1200:
          res = new SCR1200();
          break;

        case 1201:
          res = new SCR1201();
          break;

        case 1202:
          res = new SCR1202();
          break;

        case 1203:
          res = new SCR1203();
          break;

        // Keys 1204 to 1206 have no case, so the next match after 1203 is 1207.
        case 1207:
          res = new SCR1207();
          break;

        case 1208:
          res = new SCR1208();
          break;

        case 1209:
          res = new SCR1209();
          break;

        case 1213:
          res = new SCR1213();
          break;

        case 1214:
          res = new SCR1214();
          break;

        case 1218:
          res = new SCR1218();
          break;

        case 1219:
          res = new SCR1219();
          break;

        case 1220:
          res = new SCR1220();
          break;

        case 1224:
          res = new SCR1224();
          break;

        case 1225:
          res = new SCR1225();
          break;

        case 1229:
          res = new SCR1229();
          break;

        case 1230:
          res = new SCR1230();
          break;

        case 1231:
          res = new SCR1231();
          break;

        case 1232:
          res = new SCR1232();
          break;

        case 1236:
          res = new SCR1236();
          break;

        case 1237:
          res = new SCR1237();
          break;

        case 1238:
          res = new SCR1238();
          break;



        // Keys 1239 to 1241 have no case and reach default.
        case 1242:
          res = new SCR1242();
          break;

        case 1243:
          res = new SCR1243();
          break;

        case 1245:
          res = new SCR1245();
          break;

        case 1246:
          res = new SCR1246();
          break;

        case 1247:
          res = new SCR1247();
          break;

        case 1249:
          res = new SCR1249();
          break;

        case 1250:
          res = new SCR1250();
          break;

        case 1252:
          res = new SCR1252();
          break;

        case 1253:
          res = new SCR1253();
          break;

        case 1254:
          res = new SCR1254();
          break;

        case 1255:
          res = new SCR1255();
          break;

        case 1257:
          res = new SCR1257();
          break;

        case 1259:
          res = new SCR1259();
          break;

        case 1260:
          res = new SCR1260();
          break;

        case 1262:
          res = new SCR1262();
          break;

        case 1263:
          res = new SCR1263();
          break;

        case 1264:
          res = new SCR1264();
          break;

        case 1266:
          res = new SCR1266();
          break;

        case 1267:
          res = new SCR1267();
          break;

        case 1268:
          res = new SCR1268();
          break;

        case 1269:
          res = new SCR1269();
          break;

        case 1271:
          res = new SCR1271();
          break;

        case 1272:
          res = new SCR1272();
          break;

        case 1273:
          res = new SCR1273();
          break;

        case 1275:
          res = new SCR1275();
          break;

        case 1276:
          res = new SCR1276();
          break;

        case 1277:
          res = new SCR1277();
          break;

        case 1278:
          res = new SCR1278();
          break;

        case 1279:
          res = new SCR1279();
          break;

        case 1280:
          res = new SCR1280();
          break;

        case 1281:
          res = new SCR1281();
          break;

        case 1282:
          res = new SCR1282();
          break;

        case 1283:
          res = new SCR1283();
          break;

        case 1284:
          res = new SCR1284();
          break;

        case 1285:
          res = new SCR1285();
          break;

        case 1286:
          res = new SCR1286();
          break;

        case 1287:
          res = new SCR1287();
          break;

        case 1288:
          res = new SCR1288();
          break;

        case 1289:
          res = new SCR1289();
          break;

        case 1290:
          res = new SCR1290();
          break;

        case 1291:
          res = new SCR1291();
          break;

        case 1292:
          res = new SCR1292();
          break;

        case 1293:
          res = new SCR1293();
          break;

        case 1294:
          res = new SCR1294();
          break;

        case 1295:
          res = new SCR1295();
          break;

        case 1296:
          res = new SCR1296();
          break;

        case 1297:
          res = new SCR1297();
          break;

        case 1298:
          res = new SCR1298();
          break;

        case 1299:
          res = new SCR1299();
          break;

        case 1300:
          res = new SCR1300();
          break;

        case 1301:
          res = new SCR1301();
          break;

        case 1302:
          res = new SCR1302();
          break;

        case 1303:
          res = new SCR1303();
          break;

        case 1304:
          res = new SCR1304();
          break;

        case 1305:
          res = new SCR1305();
          break;

        case 1306:
          res = new SCR1306();
          break;

        case 1307:
          res = new SCR1307();
          break;

        case 1308:
          res = new SCR1308();
          break;

        case 1309:
          res = new SCR1309();
          break;

        case 1310:
          res = new SCR1310();
          break;

        case 1311:
          res = new SCR1311();
          break;

        case 1312:
          res = new SCR1312();
          break;

        case 1313:
          res = new SCR1313();
          break;

        case 1314:
          res = new SCR1314();
          break;

        case 1315:
          res = new SCR1315();
          break;

        case 1316:
          res = new SCR1316();
          break;

        case 1317:
          res = new SCR1317();
          break;

        case 1319:
          res = new SCR1319();
          break;

        case 1320:
          res = new SCR1320();
          break;

        case 1321:
          res = new SCR1321();
          break;

        case 1322:
          res = new SCR1322();
          break;

        case 1323:
          res = new SCR1323();
          break;

        case 1324:
          res = new SCR1324();
          break;

        case 1325:
          res = new SCR1325();
          break;

        case 1326:
          res = new SCR1326();
          break;

        case 1327:
          res = new SCR1327();
          break;

        case 1329:
          res = new SCR1329();
          break;

        case 1330:
          res = new SCR1330();
          break;

        case 1331:
          res = new SCR1331();
          break;

        case 1333:
          res = new SCR1333();
          break;

        case 1334:
          res = new SCR1334();
          break;

        case 1335:
          res = new SCR1335();
          break;

        case 1336:
          res = new SCR1336();
          break;

        case 1337:
          res = new SCR1337();
          break;

        case 1338:
          res = new SCR1338();
          break;

        case 1339:
          res = new SCR1339();
          break;

        case 1340:
          res = new SCR1340();
          break;

        case 1341:
          res = new SCR1341();
          break;

        case 1342:
          res = new SCR1342();
          break;

        case 1344:
          res = new SCR1344();
          break;

        case 1345:
          res = new SCR1345();
          break;

        case 1346:
          res = new SCR1346();
          break;

        case 1348:
          res = new SCR1348();
          break;

        case 1349:
          res = new SCR1349();
          break;

        case 1350:
          res = new SCR1350();
          break;

        case 1352:
          res = new SCR1352();
          break;

        case 1353:
          res = new SCR1353();
          break;

        case 1354:
          res = new SCR1354();
          break;

        case 1356:
          res = new SCR1356();
          break;

        case 1358:
          res = new SCR1358();
          break;

        case 1359:
          res = new SCR1359();
          break;

        case 1360:
          res = new SCR1360();
          break;

        case 1361:
          res = new SCR1361();
          break;

        case 1362:
          res = new SCR1362();
          break;

        case 1364:
          res = new SCR1364();
          break;

        case 1365:
          res = new SCR1365();
          break;

        case 1366:
          res = new SCR1366();
          break;

        case 1367:
          res = new SCR1367();
          break;

        case 1368:
          res = new SCR1368();
          break;

        case 1369:
          res = new SCR1369();
          break;

        case 1372:
          res = new SCR1372();
          break;

        case 1373:
          res = new SCR1373();
          break;

        case 1374:
          res = new SCR1374();
          break;

        case 1375:
          res = new SCR1375();
          break;

        case 1376:
          res = new SCR1376();
          break;

        case 1377:
          res = new SCR1377();
          break;

        case 1378:
          res = new SCR1378();
          break;

        case 1379:
          res = new SCR1379();
          break;

        case 1380:
          res = new SCR1380();
          break;

        case 1381:
          res = new SCR1381();
          break;

        case 1382:
          res = new SCR1382();
          break;

        case 1383:
          res = new SCR1383();
          break;

        case 1384:
          res = new SCR1384();
          break;

        case 1386:
          res = new SCR1386();
          break;

        case 1387:
          res = new SCR1387();
          break;

        case 1388:
          res = new SCR1388();
          break;

        case 1389:
          res = new SCR1389();
          break;

        case 1390:
          res = new SCR1390();
          break;

        case 1391:
          res = new SCR1391();
          break;

        case 1392:
          res = new SCR1392();
          break;

        case 1393:
          res = new SCR1393();
          break;

        case 1394:
          res = new SCR1394();
          break;

        case 1395:
          res = new SCR1395();
          break;

        case 1396:
          res = new SCR1396();
          break;

        case 1397:
          res = new SCR1397();
          break;

        case 1398:
          res = new SCR1398();
          break;

        case 1399:
          res = new SCR1399();
          break;

        // Keys 1400 to 1403 are skipped, so 1404 is the first match after 1399.
        case 1404:
          res = new SCR1404();
          break;

        case 1405:
          res = new SCR1405();
          break;

        case 1406:
          res = new SCR1406();
          break;

        case 1407:
          res = new SCR1407();
          break;

        case 1408:
          res = new SCR1408();
          break;

        case 1409:
          res = new SCR1409();
          break;

        case 1410:
          res = new SCR1410();
          break;

        case 1412:
          res = new SCR1412();
          break;

        case 1413:
          res = new SCR1413();
          break;

        case 1414:
          res = new SCR1414();
          break;

        case 1415:
          res = new SCR1415();
          break;

        case 1416:
          res = new SCR1416();
          break;

        case 1417:
          res = new SCR1417();
          break;

        case 1418:
          res = new SCR1418();
          break;

        case 1419:
          res = new SCR1419();
          break;

        case 1420:
          res = new SCR1420();
          break;

        case 1421:
          res = new SCR1421();
          break;

        case 1422:
          res = new SCR1422();
          break;

        case 1423:
          res = new SCR1423();
          break;

        case 1424:
          res = new SCR1424();
          break;

        case 1425:
          res = new SCR1425();
          break;

        // Keys 1426 to 1429 have no case and produce a plain Screen.
        case 1430:
          res = new SCR1430();
          break;

        case 1431:
          res = new SCR1431();
          break;

        case 1433:
          res = new SCR1433();
          break;

        case 1434:
          res = new SCR1434();
          break;

        case 1440:
          res = new SCR1440();
          break;

        case 1441:
          res = new SCR1441();
          break;

        case 1442:
          res = new SCR1442();
          break;

        case 1443:
          res = new SCR1443();
          break;

        case 1446:
          res = new SCR1446();
          break;

        case 1447:
          res = new SCR1447();
          break;

        case 1448:
          res = new SCR1448();
          break;

        case 1449:
          res = new SCR1449();
          break;

        case 1450:
          res = new SCR1450();
          break;

        case 1452:
          res = new SCR1452();
          break;

        case 1453:
          res = new SCR1453();
          break;

        case 1454:
          res = new SCR1454();
          break;

        case 1457:
          res = new SCR1457();
          break;

        case 1458:
          res = new SCR1458();
          break;

        case 1460:
          res = new SCR1460();
          break;

        case 1461:
          res = new SCR1461();
          break;

        case 1466:
          res = new SCR1466();
          break;

        case 1467:
          res = new SCR1467();
          break;

        // Keys 1468 to 1475 have no case, so the next match after 1467 is 1476.
        case 1476:
          res = new SCR1476();
          break;

        case 1478:
          res = new SCR1478();
          break;

        case 1479:
          res = new SCR1479();
          break;

        case 1483:
          res = new SCR1483();
          break;

        case 1488:
          res = new SCR1488();
          break;

        case 1493:
          res = new SCR1493();
          break;

        case 1494:
          res = new SCR1494();
          break;

        case 1500:
          res = new SCR1500();
          break;

        case 1501:
          res = new SCR1501();
          break;

        case 1507:
          res = new SCR1507();
          break;

        case 1509:
          res = new SCR1509();
          break;

        case 1510:
          res = new SCR1510();
          break;

        case 1511:
          res = new SCR1511();
          break;

        case 1512:
          res = new SCR1512();
          break;

        case 1514:
          res = new SCR1514();
          break;

        case 1515:
          // The import at the top names org.pelrirel.android.command.SCR1515, and a
          // single-type import shadows any same-package class of that name. This case therefore
          // builds the command-package class, and removing the import would silently switch it to
          // a screen-package SCR1515 if one exists.
          res = new SCR1515();
          break;

        case 1516:
          res = new SCR1516();
          break;

        // 1600 stands alone between 1517 and 1999; every other key in that range reaches default.
        case 1600:
          res = new SCR1600();
          break;

        // Keys from here on map mostly to named classes. BuildScreenInfoDialog,
        // BuildScreenCancelDialog, UnitInfoBaseDialog and UnitRecruitBaseDialog have no import, so
        // Java resolves them in this screen package.
        case 2000:
          res = new BuildScreenInfoDialog();
          break;

        case 2001:
          res = new BuildScreenCancelDialog();
          break;

        case 2100:
          res = new UnitInfoBaseDialog();
          break;

        case 2101:
          res = new UnitRecruitBaseDialog();
          break;

        // PickerDialog and DoublePickerDialog resolve to the dialog package through the imports at
        // the top. Removing either import stops compilation unless a class of that name exists in
        // this package.
        case 2500:
          res = new PickerDialog();
          break;

        case 2501:
          res = new DoublePickerDialog();
          break;

        // 2502 returns to SCR naming and is resolved in this package, unlike its two imported
        // neighbours.
        case 2502:
          res = new SCR2502();
          break;

        // The 3000 block starts at 3003; keys 3000 to 3002 and 3012 upward have no case and
        // produce a plain Screen.
        case 3003:
          res = new SCR3003();
          break;

        case 3004:
          res = new SCR3004();
          break;

        case 3005:
          res = new SCR3005();
          break;

        case 3006:
          res = new SCR3006();
          break;

        case 3007:
          res = new SCR3007();
          break;

        case 3008:
          res = new SCR3008();
          break;

        case 3009:
          res = new SCR3009();
          break;

        case 3010:
          res = new SCR3010();
          break;

        case 3011:
          res = new SCR3011();
          break;

        // 4000 is the only key between 3012 and 4999, so nearby keys such as 4001 fall to default.
        case 4000:
          res = new SCR4000();
          break;

        // Keys 5000 to 5002 build dialog classes. Only InfoDialog comes from an import;
        // FeedbackDialog and ConfirmLoanDialog are resolved in this package.
        case 5000:
          res = new FeedbackDialog();
          break;

        case 5001:
          res = new InfoDialog();
          break;

        case 5002:
          res = new ConfirmLoanDialog();
          break;

        // 9595 is the highest key in the table; the same class is also reached through key 1038.
        case 9595:
          res = new SCR9595();
          break;


            // Catches every unmatched key, including negative numbers and values above 9595. The
            // caller gets a plain Screen and no error, so a mistyped key is not reported here.
            default:
                res = new Screen();
        }
        // A null Bundle leaves the screen without arguments rather than attaching an empty one. A
        // non-null Bundle, even an empty one, is passed to setArguments.
        if (data != null) {
        	// This runs after the constructor, so the code in the constructors above runs before
        	// the Bundle is attached. Only code that runs after createScreen returns can rely on
        	// these arguments.
        	res.setArguments(data);
        }
        // Never null: every path through the switch assigns a new instance, unless a constructor
        // throws.
        return res;
    }
}
