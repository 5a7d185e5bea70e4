package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.model.Village;
import org.pelrirel.android.view.VillageScrollView;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;

/** Switching settlements, the missions drawer, the maps, map search and bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	@After
	public void resetServer() throws Exception {
		Host.server().reset();
	}

	/** The right drawer visits a province, a colony and an alliance holding; 1319 reloads. */
	@Test
	public void rightDrawerSwitchesSettlement() throws Exception {
		VillageActivity village = Host.enterVillage();
		View drawer = village.findViewById(R.id.rightContent);

		((View) withText(drawer, "7").getParent()).performClick();
		Host.waitFor(() -> "7".equals(param("1045", "prov")));
		ListView colonies = village.findViewById(R.id.listview_colonies);
		row(colonies, 1).performClick();
		Host.waitFor(() -> "23".equals(param("1045", "prov")));
		assertEquals(App.SettlementType.COLONY, App.currentSettlementType);
		// a screen that swipes between settlements opens for a colony that the list does not hold
		Host.navigate(1203);
		Host.sent("1203", "load");

		ListView holdings = village.findViewById(R.id.listview_holdings);
		row(holdings, 1).findViewById(R.id.button_visit).performClick();
		Host.waitFor(() -> "12".equals(param("1045", "castle")));
		assertEquals(App.SettlementType.RALLY_POINT, App.currentSettlementType);

		int before = Host.server().getRequests().size();
		Host.navigate(1319);
		VillageActivity again = Host.waitForActivity(VillageActivity.class);
		Host.waitFor(() -> Host.server().getRequests().size() > before
				&& Host.server().lastRequest("1045", null).params.size() == 1);
		assertTrue(again != village);
		assertEquals(App.SettlementType.CAPITAL, App.currentSettlementType);
	}

	/** The left drawer lists the running missions with countdowns; the tabs switch lists. */
	@Test
	public void leftDrawerShowsRunningMissions() throws Exception {
		VillageActivity village = Host.enterVillage();
		Host.waitForText("From: Greyhold 12");
		Host.waitForText("To: Sunreach 31");
		Host.waitForText("To: Province 7");
		// countdowns tick from the reply's left_time
		advance(2000);
		Host.waitForText("00:45:08");
		Host.waitForText("01:29:58");
		// one incoming attack (type 10) shows on the personal-attacks badge
		assertEquals(View.VISIBLE, village.findViewById(R.id.imagePersonalAttacks).getVisibility());
		assertEquals("1", ((TextView) village.findViewById(R.id.badgePersonalAttacks)).getText().toString());

		ListView missions = village.findViewById(R.id.listview_missions);
		Host.click(R.id.button_alliance);
		assertNull(missions.getAdapter());
		assertTrue(!village.findViewById(R.id.button_alliance).isEnabled());
		Host.click(R.id.button_personal);
		assertEquals(3, missions.getAdapter().getCount());

		// the first mission ends: the village reloads its current settlement
		int before = Host.server().getRequests().size();
		advance(46 * 60 * 1000);
		Host.waitFor(() -> Host.server().getRequests().size() > before);
		assertEquals("4", param("1045", "prov"));

		village.findViewById(R.id.button_missions).performClick();
		assertEquals("SCR1178", App.screenHostActivity.mCurrentScreen.getClass().getSimpleName());
	}

	/** The provinces map loads 1011; a vassal's dialog annexes it, an own province opens. */
	@Test
	public void provincesMapAnnexesVassalAndGoesToProvince() throws Exception {
		ViewGroup mapView = openProvincesMap();
		assertNull(Host.server().lastRequest("1011", null).params.get("userId"));

		tap(((ViewGroup) mapView.getChildAt(0)), 390, 150);
		Host.waitForText("Vassal of alice");
		Host.waitForText("41/100");
		Host.click(R.id.annex_vassal_button);
		Host.waitFor(() -> Host.server().lastRequest("1467", "annexVassal") != null);
		assertEquals("9012", Host.server().lastRequest("1467", "annexVassal").params.get("params[location]"));
		// the dialog closes and the map reloads
		Host.waitFor(() -> Host.server().getRequests().get(Host.server().getRequests().size() - 1).uid().equals("1011"));

		tap(((ViewGroup) mapView.getChildAt(0)), 270, 150);
		Host.waitForText("Owned by alice");
		Host.click(R.id.go_there_button);
		Host.waitForActivity(VillageActivity.class);
		Host.waitFor(() -> "7".equals(param("1045", "prov")));

		// 1016: another player's provinces (map action 6) load with the player's id
		android.os.Bundle player = new android.os.Bundle();
		player.putString("userId", "5002");
		App.navigate(1016, player);
		Host.waitForActivity(ImperialMapActivity.class);
		Host.waitFor(() -> "5002".equals(param("1011", "userId")));
	}

	/** An independent province's attack opens the siege, which warns when own-province attacks are used up. */
	@Test
	public void provincesMapSiegeWarnsOfOwnProvinceAttacks() throws Exception {
		ViewGroup mapView = openProvincesMap();
		tap(((ViewGroup) mapView.getChildAt(0)), 510, 150);
		Host.click(R.id.attack_button);
		assertEquals("9015", Host.sent("1467", "load").params.get("params[location]"));
		Host.waitForText("Your own provinces have been attacked too often and have no resources left.");
	}

	/** The world map loads its assets and tiles by GET, centres on the town, opens tile dialogs. */
	@Test
	public void worldMapLoadsTilesAndOpensTileDialogs() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonGlobal);
		GlobalMapActivity map = Host.waitForActivity(GlobalMapActivity.class);
		ViewGroup tiles = worldTiles(map);
		assertEquals("GET", Host.server().lastRequest("1019", null).method);
		// centred on the town (120, 85), 50 pixels a point; the tiles around it are requested
		View view = map.findViewById(R.id.globalMapView);
		assertTrue(view.getScrollX() <= 6000 && 6000 <= view.getScrollX() + view.getWidth());
		assertTrue(view.getScrollY() <= 4250 && 4250 <= view.getScrollY() + view.getHeight());
		GameServer.Request blocks = Host.server().lastRequest("1019", "LoadBlocks");
		assertEquals("GET", blocks.method);
		List<String> ids = Arrays.asList(blocks.params.get("params[blocks]").split(","));
		int bottom = (view.getScrollY() + 2 * view.getHeight()) / 500;
		int right = (view.getScrollX() + 2 * view.getWidth()) / 500;
		assertTrue(ids.toString(), ids.contains(String.valueOf(view.getScrollY() / 500 * 200 + view.getScrollX() / 500)));
		assertTrue(ids.toString(), ids.contains(String.valueOf(bottom * 200 + right)));

		// the tooltip of another player's village, hidden by Boards
		Host.waitForText("Borin");
		Host.click(R.id.buttonBoards);
		Host.waitFor(() -> !Host.describe().contains("Borin"));

		tile(tiles, "Borin").performClick();
		Host.waitForText("Alliance: Red Sands");
		Host.waitForText("Points: 9800");
		Host.waitForText("Distance: 3.6");
		for (String button : new String[] { "View profile", "View alliance", "Attack", "Message", "Spy" }) {
			Host.waitForText("button: " + button);
		}
		// attacking with negative gold is refused
		App.goldIsPositive = false;
		clickButton("Attack");
		Host.waitForText("negative");

		tile(tiles, "Fort Ashgrove").performClick();
		Host.waitForText("Under construction");

		// 1493 (map action 23, offered by no tile) loads as a dialog
		Host.navigate(1493);
		Host.waitForText("Choose the army's race");
		Host.waitForText("button: Nomads");
		assertEquals("load", Host.server().lastRequest("1493", null).params.get("action"));

		tile(tiles, "alice").performClick();
		Host.waitForText("My empire");
		clickButton("Go there");
		Host.waitForActivity(VillageActivity.class);
	}

	/** Bookmarks (1034) is under construction; shared bookmarks (1035) load and show on the map. */
	@Test
	public void bookmarksAreUnderConstructionAndSharedOnesShowOnMap() throws Exception {
		GlobalMapActivity map = openWorldMap();
		Host.click(R.id.buttonBookmarks);
		Host.waitForText("Under construction");

		Host.navigate(1035);
		Host.waitForText("Iron hills");
		Host.waitForText("Distance 22");
		ListView list = Host.findView(R.id.listView);
		list.performItemClick(row(list, 0), 0, 0);
		GlobalMapActivity shown = Host.waitForActivity(GlobalMapActivity.class);
		assertTrue(shown != map);
		assertEquals("131", shown.getIntent().getBundleExtra("startParameters").getString("targetX"));
		assertEquals("92", shown.getIntent().getBundleExtra("startParameters").getString("targetY"));
	}

	/** Searching players and alliances by name (1434), then an alliance's members (1040). */
	@Test
	public void mapSearchFindsPlayersAndAlliances() throws Exception {
		openWorldMap();
		Host.click(R.id.buttonSearch);
		Host.click(R.id.btn_search_all);
		Host.type(R.id.textFieldSearchQuery, "bor");
		advance(1100);
		Host.waitForText("Borin [Red Sands]");
		assertEquals("bor", Host.server().lastRequest("1434", "load").params.get("params[searchName]"));
		Host.waitForText("Players");
		Host.waitForText("Alliances");
		Host.waitForText("Borderlords");

		ListView list = Host.findView(R.id.listView);
		list.performItemClick(row(list, 4), 4, 4);
		Host.waitForText("Sela");
		assertEquals("81", Host.server().lastRequest("1040", "alliance").params.get("params[allianceId]"));
		list = Host.findView(R.id.listView);
		list.performItemClick(row(list, 1), 1, 1);
		GlobalMapActivity shown = Host.waitForActivity(GlobalMapActivity.class);
		assertEquals("130", shown.getIntent().getBundleExtra("startParameters").getString("targetX"));
	}

	/** The pickers lead to the range, abandoned, holdings and colonies lists; coordinates show on the map. */
	@Test
	public void mapSearchPickersAndListsShowOnMap() throws Exception {
		openWorldMap();
		Host.click(R.id.buttonSearch);
		Host.click(R.id.btn_search_by_range);
		View second = Host.findView(R.id.picker2);
		second.findViewById(R.id.pickerArrowDown).performClick();
		Host.click(R.id.okButton);
		Host.waitForText("Old Tam");
		assertEquals("load", Host.server().lastRequest("1112", null).params.get("cmd"));

		Host.navigate(1038);
		Host.click(R.id.btn_search_abandoned);
		View distance = Host.findView(R.id.picker2);
		for (int i = 0; i < 3; i++) {
			distance.findViewById(R.id.pickerArrowDown).performClick();
			Host.later(500);
		}
		Host.click(R.id.okButton);
		Host.waitFor(() -> "1".equals(param("1112", "params[searchName]")));

		Host.navigate(1038);
		Host.click(R.id.btn_search_holdings);
		Host.waitForText("Rally point: Stonewatch Camp");
		assertEquals("load", Host.server().lastRequest("1041", null).params.get("action"));

		Host.navigate(1038);
		Host.click(R.id.btn_search_colonies);
		Host.waitForText("Distance");
		Host.click(R.id.okButton);
		Host.waitForText("Garrick");
		Host.waitForText("[ Iron Pact ]");
		assertEquals("load", Host.server().lastRequest("1042", null).params.get("action"));

		Host.navigate(1038);
		Host.type(R.id.txtX, "131");
		Host.type(R.id.txtY, "92");
		Host.click(R.id.btn_show_on_map);
		GlobalMapActivity shown = Host.waitForActivity(GlobalMapActivity.class);
		assertEquals("131", shown.getIntent().getBundleExtra("startParameters").getString("targetX"));
		assertEquals("92", shown.getIntent().getBundleExtra("startParameters").getString("targetY"));
	}

	/** The alliance castles map loads 1044; a tapped castle shows its name and goes on the map. */
	@Test
	public void allianceCastlesMapShowsCastleOnMap() throws Exception {
		openWorldMap();
		Host.click(R.id.buttonCastles);
		Host.waitFor(() -> Host.server().lastRequest("1044", "castles") != null);
		org.pelrirel.android.view.CastleView castles = Host.waitForView(R.id.castles);
		Host.waitFor(() -> "Stonewatch".equals(castles.mCastleNames[1]));
		assertEquals("10/0%", castles.mCastlePercentages[1]);
		assertNull(castles.mCastlePercentages[2]);
		castles.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(300, 300,
				android.graphics.Bitmap.Config.ARGB_8888)));

		tap(castles, castles.getWidth() / 2, castles.getWidth() / 6);
		Host.waitForText("Stonewatch");
		Host.click(R.id.txt_view_on_map);
		GlobalMapActivity shown = Host.waitForActivity(GlobalMapActivity.class);
		assertEquals("700", shown.getIntent().getBundleExtra("startParameters").getString("targetX"));
	}

	/**
	 * Village zones (JOBS.md §A.3): every zone of every settlement type opens its key through the
	 * village's zone handler (the target screens belong to other jobs); a tap on the temple opens it.
	 */
	@Test
	public void villageZonesOpenTheirKeys() throws Exception {
		VillageActivity village = Host.enterVillage();
		VillageScrollView view = village.findViewById(R.id.villageView);
		java.lang.reflect.Field field = VillageScrollView.class.getDeclaredField("model");
		field.setAccessible(true);
		List<Integer> active = ((Village) field.get(view)).currentlyActiveTapZones;
		java.lang.reflect.Method zoneClick = VillageScrollView.class.getDeclaredMethod("onZoneClick", int.class);
		zoneClick.setAccessible(true);

		// capital-only zones of unfinished buildings: under construction, and only where listed
		App.currentSettlementType = App.SettlementType.CAPITAL;
		for (int zone : new int[] { 13, 19, 20 }) {
			active.remove(Integer.valueOf(zone));
			int shown = underConstruction();
			zoneClick.invoke(view, zone);
			assertEquals(shown, underConstruction());
			active.add(zone);
			zoneClick.invoke(view, zone);
			assertEquals(shown + 1, underConstruction());
		}
		active.addAll(Arrays.asList(2, 3, 4, 9, 10, 11, 14, 15, 16, 1520));
		String[] zones = {
				"CAPITAL 1:1213 2:1202 3:1231 4:1224 5:1242 6:1288 7:1181 8:1268 9:1300 10:1300 11:1300 12:1304"
						+ " 14:1293 15:1476 16:1278 17:1295 18:1302",
				"PROVINCE 1:1213 2:1202 3:1231 4:1224 5:1242 6:1288 7:1181 9:1300 12:1304 15:1476 16:1278 17:1295 18:1302"
						+ " 8:- 13:- 14:- 19:- 20:-",
				"COLONY 5:1341 7:1320 12:1374 15:1476 16:1359 17:1295 18:1372 1520:1376 1:- 8:-",
				"CASTLE 30:1424 31:1405", "RALLY_POINT 30:1398 31:1379" };
		for (String line : zones) {
			String[] parts = line.split(" ");
			for (int i = 1; i < parts.length; i++) {
				App.currentSettlementType = App.SettlementType.valueOf(parts[0]);
				App.screenHostActivity.mCurrentScreen = null;
				String[] zoneKey = parts[i].split(":");
				zoneClick.invoke(view, Integer.parseInt(zoneKey[0]));
				Object screen = App.screenHostActivity.mCurrentScreen;
				assertEquals(line + " / " + parts[i], "SCR" + zoneKey[1],
						screen == null ? "SCR-" : screen.getClass().getSimpleName());
			}
		}

		// a tap on the temple's zone in the drawn village
		App.currentSettlementType = App.SettlementType.CAPITAL;
		ViewGroup container = (ViewGroup) view.getChildAt(0);
		double scale = container.getLayoutParams().width / 967.0;
		long t = SystemClock.uptimeMillis();
		container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) (312 * scale), (float) (150 * scale), 0));
		container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) (312 * scale), (float) (150 * scale), 0));
		assertEquals("SCR1295", App.screenHostActivity.mCurrentScreen.getClass().getSimpleName());
	}

	/** The village's bottom menu, status bar and attack icons open their keys. */
	@Test
	public void villageMenuOpensItsTargets() throws Exception {
		VillageActivity village = Host.enterVillage();
		int[] ucButtons = { R.id.imageAllianceAttacks, R.id.imageNews, R.id.imagePolls, R.id.buttonQuests,
				R.id.buttonPolitics, R.id.buttonBattles };
		for (int i = 0; i < ucButtons.length; i++) {
			village.findViewById(ucButtons[i]).performClick();
			assertEquals(i + 1, underConstruction());
		}
		Object[][] menu = { { R.id.TableLayoutStatusBar, 1098 }, { R.id.imagePersonalAttacks, 1178 },
				{ R.id.buttonMessages, 1077 }, { R.id.buttonPremium, 1058 }, { R.id.buttonEconomy, 1306 },
				{ R.id.buttonAlliance, 1119 }, { R.id.buttonProfile, 1056 }, { R.id.buttonRankings, 1109 },
				{ R.id.buttonSettings, 1164 } };
		for (Object[] item : menu) {
			village.findViewById((Integer) item[0]).performClick();
			assertEquals("SCR" + item[1], App.screenHostActivity.mCurrentScreen.getClass().getSimpleName());
		}
		// a colony's economy and an alliance-less player's alliance button
		village.menuListener.reset();
		App.currentSettlementType = App.SettlementType.COLONY;
		App.allianceName = "";
		village.findViewById(R.id.buttonEconomy).performClick();
		assertEquals("SCR1479", App.screenHostActivity.mCurrentScreen.getClass().getSimpleName());
		village.findViewById(R.id.buttonAlliance).performClick();
		assertEquals("SCR1120", App.screenHostActivity.mCurrentScreen.getClass().getSimpleName());
	}

	/** Village and map art come from the expansion file; avatars from the server's image host. */
	@Test
	public void artComesFromExpansionFileAndAvatarsFromServer() throws Exception {
		VillageActivity village = Host.enterVillage();
		ViewGroup art = (ViewGroup) ((ViewGroup) village.findViewById(R.id.villageView)).getChildAt(0);
		// the background (967 wide) and the buildings (64 wide) of the expansion file
		Host.waitFor(() -> imageWidth(art.getChildAt(0)) == 967 && imageWidth(art.getChildAt(1)) == 64);

		Host.click(R.id.buttonGlobal);
		ViewGroup tiles = worldTiles(Host.waitForActivity(GlobalMapActivity.class));
		View borin = tile(tiles, "Borin");
		Host.waitFor(() -> imageWidth(borin) == 40);

		java.lang.reflect.Field data = borin.getTag().getClass().getDeclaredField("data");
		data.setAccessible(true);
		String avatar = ((org.pelrirel.android.model.GlobalMapTile) data.get(tile(tiles, "alice").getTag())).playerAvatar;
		assertEquals("http://dev.game-server.example/android/avatars/5001.png", avatar);
		android.widget.ImageView image = new android.widget.ImageView(Host.current);
		org.pelrirel.android.utils.AvatarUtils.applyAvatar(image, avatar, Host.current);
		Host.waitFor(() -> imageWidth(image) == 32);
		boolean fetched = false;
		for (GameServer.Request r : Host.server().getRequests()) {
			fetched |= r.path.equals("/android/avatars/5001.png");
		}
		assertTrue(fetched);
	}

	/**
	 * A swipeable screen pages to the next settlement; while swiped every command carries the
	 * settlement, and closing the screen reloads the village there.
	 */
	@Test
	public void swipeSwitchesSettlementAndCommandsCarryIt() throws Exception {
		Host.enterVillage();
		Host.navigate(3009);
		advance(100);
		// capital 4 of provinces 4, 7, 9: the prompts name the previous (wrapping round) and next
		Host.waitForText("Keep swiping for 9");
		Host.waitForText("Keep swiping for 7");
		android.support.v4.view.ViewPager pager = findPager(Host.current.getWindow().getDecorView());
		pager.setCurrentItem(2);
		Host.waitForText("test 11");
		assertEquals(1, pager.getCurrentItem());

		// a swipeable screen's listener switches the settlement before it reloads
		App.swipeNext();
		assertEquals("7", App.getCurrentSettlementId());
		assertEquals(App.SettlementType.PROVINCE, App.currentSettlementType);
		Host.navigate(1044);
		Host.waitFor(() -> Host.server().lastRequest("1044", "castles") != null);
		assertEquals("7", Host.server().lastRequest("1044", "castles").params.get("prov"));
		org.pelrirel.android.view.CastleView castles = Host.waitForView(R.id.castles);
		Host.waitFor(() -> "Stonewatch".equals(castles.mCastleNames[1]));
		Host.click(R.id.imageButtonClose);
		Host.waitFor(() -> "7".equals(param("1045", "prov")));
		assertTrue(!App.isSwiped());

		// the ends of the list wrap round; the capital is told apart from provinces
		App.currentSettlementId = "9";
		App.swipeNext();
		assertEquals("4", App.getCurrentSettlementId());
		assertEquals(App.SettlementType.CAPITAL, App.currentSettlementType);
		App.swipePrevious();
		assertEquals("9", App.getCurrentSettlementId());
	}

	// ---------------------------------------------------------------------------------------

	private static int imageWidth(View v) {
		android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
		return d instanceof android.graphics.drawable.BitmapDrawable
				? ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getWidth() : -1;
	}

	private static android.support.v4.view.ViewPager findPager(View v) {
		if (v instanceof android.support.v4.view.ViewPager) {
			return (android.support.v4.view.ViewPager) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.support.v4.view.ViewPager found = findPager(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** How many under-construction dialogs the front activity shows, once pending ones are up. */
	private static int underConstruction() throws Exception {
		Host.waitFor(() -> true);
		int count = 0;
		for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) Host.current)
				.getSupportFragmentManager().getFragments()) {
			count += f instanceof org.pelrirel.android.screen.ModuleUnderConstrDialog ? 1 : 0;
		}
		return count;
	}

	private static GlobalMapActivity openWorldMap() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonGlobal);
		GlobalMapActivity map = Host.waitForActivity(GlobalMapActivity.class);
		worldTiles(map);
		return map;
	}

	/** The world map's tile container once it is laid out, centred and its tiles drawn. */
	private static ViewGroup worldTiles(GlobalMapActivity map) throws Exception {
		ViewGroup view = map.findViewById(R.id.globalMapView);
		Host.waitFor(() -> view.getChildCount() > 0);
		advance(3000);
		Host.waitFor(() -> view.getScrollX() > 0 && Host.server().lastRequest("1019", "LoadBlocks") != null
				&& Host.server().lastRequest("1019", "LoadBlocks").params.get("params[blocks]").length() > 0);
		advance(1000);
		Host.waitFor(() -> ((ViewGroup) view.getChildAt(0)).getChildCount() >= 4);
		return (ViewGroup) view.getChildAt(0);
	}

	/** Lets the main looper's clock run on, as time passes on a device. */
	private static void advance(long millis) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Host.waitFor(() -> true);
	}

	/** The tile image whose map data names this player (or castle). */
	private static View tile(ViewGroup tiles, String name) throws Exception {
		for (int i = 0; i < tiles.getChildCount(); i++) {
			Object tag = tiles.getChildAt(i).getTag();
			if (tag != null && !(tag instanceof String)) {
				java.lang.reflect.Field data = tag.getClass().getDeclaredField("data");
				data.setAccessible(true);
				if (name.equals(((org.pelrirel.android.model.GlobalMapTile) data.get(tag)).playerName)) {
					return tiles.getChildAt(i);
				}
			}
		}
		throw new AssertionError("no tile of " + name);
	}

	/** Clicks the button with this text in the front window or its dialogs. */
	private static void clickButton(String text) throws Exception {
		Host.waitForReply();
		Host.waitForText("button: " + text);
		View found = null;
		for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) Host.current)
				.getSupportFragmentManager().getFragments()) {
			if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null
					&& ((android.support.v4.app.DialogFragment) f).getDialog().isShowing()) {
				View v = findText(((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
				found = v != null ? v : found;
			}
		}
		found = found != null ? found : findText(Host.current.getWindow().getDecorView(), text);
		assertNotNull(found);
		found.performClick();
		Host.waitFor(() -> true);
	}

	private static String param(String uid, String name) throws Exception {
		GameServer.Request r = Host.server().lastRequest(uid, null);
		return r == null ? null : r.params.get(name);
	}

	/** A tap (down and up) at x, y of the view. */
	private static void tap(View v, float x, float y) throws Exception {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		Host.waitFor(() -> true);
	}

	/** From the village, the provinces map with its four provinces drawn. */
	private static ViewGroup openProvincesMap() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonProvinces);
		ImperialMapActivity map = Host.waitForActivity(ImperialMapActivity.class);
		ViewGroup mapView = map.findViewById(R.id.imperialMapView);
		Host.waitFor(() -> mapView.getChildCount() > 0 && ((ViewGroup) mapView.getChildAt(0)).getChildCount() == 4);
		return mapView;
	}

	/** The row the list's adapter gives for this position. */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The first text view under root that shows exactly this text. */
	private static View withText(View root, String text) {
		View found = findText(root, text);
		assertNotNull("no view shows " + text, found);
		return found;
	}

	private static View findText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
