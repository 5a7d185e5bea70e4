package org.pelrirel.android;

import static org.pelrirel.android.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.model.gen.AllianceSearch_1116_Model;
import org.pelrirel.android.model.gen.RankingsSearchPlayer_1112_Model;
import org.pelrirel.android.screen.SCR1188;
import org.pelrirel.android.screen.SCR1199;
import org.pelrirel.android.screen.SCR1338;
import org.pelrirel.android.screen.SCR1394;
import org.pelrirel.android.screen.SCR1420;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Espionage: overview, counter-espionage, spy missions, sending spies, spy reports. */
@RunWith(RobolectricTestRunner.class)
public class EspionageTest {

	private static final String BOB = "35340367";

	@After
	public void resetServer() throws Exception {
		Host.server().reset();
	}

	/** Players spied on are listed (alliances hidden); infiltrating Bob's capital shows its report. */
	@Test
	public void overviewInfiltratesCapital() throws Exception {
		Host.enterVillage();
		Host.navigate(1195);
		View bob = row("Bob");
		assertEquals("48250", text(bob, R.id.scr1195_points_value));
		assertEquals("12", text(bob, R.id.scr1195_sent_spies_value));
		assertEquals(View.VISIBLE, bob.findViewById(R.id.scr1195_btn_infiltrate).getVisibility());
		assertEquals(View.INVISIBLE, row("Bolverk").findViewById(R.id.scr1195_btn_infiltrate).getVisibility());
		assertFalse(Host.describe().contains("Iron Pact"));

		clickIn(bob, R.id.scr1195_btn_infiltrate);
		assertEquals(BOB, sent("1199", "infiltrateInCapital").params.get("params[playerId]"));
		Host.waitForText("Province: 12");
		assertEquals("7", text(R.id.scr1199_textview_fortress));
		assertEquals("12000", text(R.id.textWood));
		Host.waitForText("Relief - Ysolde");
	}

	/** The counter-espionage tab lists enemy spies per province; catching one removes it. */
	@Test
	public void counterEspionageCatchesSpies() throws Exception {
		Host.enterVillage();
		Host.navigate(1195);
		Host.waitForText("Bolverk");
		clickText("Counter-espionage");
		View bob = row("Bob");
		assertEquals("3", text(bob, R.id.scr1194_textview_spies));
		assertEquals("4", text(row("10"), R.id.scr1194_textview_province_num));
		assertEquals(6, listCount());

		clickIn(bob, R.id.scr1194_button_counterEspionage);
		assertEquals("9001", sent("1194", "catch").params.get("params[spyId]"));
		Host.waitFor(() -> "You caught the spies of Bob.".equals(ShadowToast.getTextOfLatestToast()));
		Host.waitFor(() -> listCount() == 5);
		assertFalse(Host.describe().contains("Bob"));
		row("Bolverk");
	}

	/** The missions on Bob: retreat from one province and from all, then open one's last report. */
	@Test
	public void missionsRetreatAndShowLastReport() throws Exception {
		openMissions();
		assertEquals("48250", text(R.id.allspymissions_textview_points));
		clickIn(row("15"), 0);
		assertEquals("Province: 15", text(R.id.allspymissions_textview_selected_item_name));
		assertEquals("2100", text(R.id.allspymissions_textview_population));

		Host.server().reset();
		Host.click(R.id.allspymissions_button_retreat);
		GameServer.Request retreat = sent("1199", "retreat");
		assertEquals("7102", retreat.params.get("params[spyId]"));
		assertEquals(BOB, retreat.params.get("params[playerId]"));
		Host.waitFor(() -> "Your spies are returning home.".equals(ShadowToast.getTextOfLatestToast()));
		sent("1197", "load");

		Host.server().reset();
		footer(R.id.allspymissions_button_retreat);
		assertEquals(BOB, sent("1200", "retreatAll").params.get("params[playerId]"));
		Host.waitFor(() -> "All your spies on Bob are returning home.".equals(ShadowToast.getTextOfLatestToast()));
		sent("1197", "load");

		clickIn(row("15"), 0);
		Host.click(R.id.allspymissions_button_last_report);
		assertEquals("886918", sent("1199", "load").params.get("params[reportId]"));
		Host.waitForText("Province: 15");
		assertEquals("2100", text(R.id.scr1199_textview_population));
	}

	/** The search picks a player, 5 spies go to province 12 (of Bob's stand-in data), his missions open. */
	@Test
	public void pickerSendsSpies() throws Exception {
		Host.enterVillage();
		Host.navigate(1195);
		Host.click(R.id.scr1195_footer_2);
		Host.type(R.id.textFieldSearchQuery, "Bo");
		later(1100);
		assertEquals("Bo", sent("1112", "load").params.get("params[searchName]"));
		String id = pickFirst();

		assertEquals(id, sent("1198", "load").params.get("params[playerId]"));
		assertEquals("Bob", text(R.id.scr1198_textview_name));
		assertEquals("20", text(R.id.scr1198_textview_spies));
		clickIn(row("12"), 0);
		((SeekBar) Host.findView(R.id.seek_bar)).setProgress(5);
		Host.click(R.id.seek_bar_spies_button_ok);
		assertEquals("15", text(R.id.scr1198_textview_spies));
		// the grid binds its rows again, as in a new layout pass: the other province may still take 15
		((GridView) Host.findView(R.id.scr1198_container_province_items)).invalidateViews();
		clickIn(row("15"), 0);
		assertEquals(15, ((SeekBar) Host.findView(R.id.seek_bar)).getMax());
		clickIn(row("15"), 0);
		Host.click(R.id.scr1198_button_send);

		GameServer.Request send = sent("1198", "send");
		assertEquals(id, send.params.get("params[playerId]"));
		assertEquals("5", send.params.get("params[formData][spy_count][12]"));
		assertEquals("12", send.params.get("params[formData][province][0]"));
		assertNull(send.params.get("params[formData][province][1]"));
		Host.waitFor(() -> "Your spies are on their way.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(id, sent("1197", "load").params.get("params[playerId]"));
		Host.waitForView(R.id.allspymissions_container_province_items);
	}

	/** The multiple report is spied again; a single report is spied again and attacked from. */
	@Test
	public void reportsSpyAgainAndAttack() throws Exception {
		openMissions();
		footer(R.id.allspymissions_button_last_report);
		assertEquals(BOB, sent("1200", "load").params.get("params[playerId]"));
		Host.waitForText("Total units");
		assertEquals("15100", text(R.id.textWood));
		Host.click(R.id.scr1200_button_infiltrate);
		assertEquals(BOB, sent("1200", "infiltrateAll").params.get("params[playerId]"));
		Host.waitFor(() -> "15900".equals(text(R.id.textWood)));

		App.navigateToPrevious();
		clickIn(row("15"), 0);
		Host.click(R.id.allspymissions_button_spy);
		assertEquals("7102", sent("1199", "spy").params.get("params[spyId]"));
		Host.waitFor(() -> "2050".equals(text(R.id.scr1199_textview_population)));
		Host.server().reset();
		Host.click(R.id.scr1199_button_spy);
		assertEquals("7102", sent("1199", "spy").params.get("params[spyId]"));

		// Only the navigation to the army's attack screen is checked; it is not drawn here.
		Host.findView(R.id.scr1199_button_attack).performClick();
		SCR1188 attack = (SCR1188) App.screenHostActivity.mCurrentScreen;
		assertEquals("15", attack.getArguments().getString("location"));
		assertEquals("Bob", attack.getArguments().getString("player_name"));
	}

	/** Retreating from a report goes back to the missions; with negative gold attacking is refused. */
	@Test
	public void reportRetreatGoesBackAndNegativeGoldBlocksAttack() throws Exception {
		openMissions();
		clickIn(row("15"), 0);
		Host.click(R.id.allspymissions_button_last_report);
		sent("1199", "load");
		App.goldIsPositive = false;
		Host.click(R.id.scr1199_button_attack);
		Host.waitForText("You cannot attack while your gold is negative.");
		assertTrue(App.screenHostActivity.mCurrentScreen instanceof SCR1199);
		Host.click(R.id.scr1509_close_button);
		App.goldIsPositive = true;

		Host.click(R.id.scr1199_button_retreat);
		assertEquals("7102", sent("1199", "retreat").params.get("params[spyId]"));
		Host.waitForView(R.id.allspymissions_container_province_items);
	}

	/** A province whose spies are still travelling shows the time instead of the actions. */
	@Test
	public void travellingMissionHidesItsActions() throws Exception {
		openMissions();
		clickIn(row("21"), 0);
		assertEquals("Travel time", text(R.id.allspymissions_textview_travel_label));
		assertEquals(View.GONE, Host.findView(R.id.allspymissions_container_inner_action_buttons).getVisibility());
		clickIn(row("12"), 0);
		assertEquals(View.VISIBLE, Host.findView(R.id.allspymissions_container_inner_action_buttons).getVisibility());
	}

	/** Colony, rally point and castle: infiltrating opens the latest report on their own report key. */
	@Test
	public void variantsInfiltrateAndOpenLatestReport() throws Exception {
		Host.enterVillage();
		int[][] keys = { { 1334, 1333 }, { 1390, 1389 }, { 1416, 1415 } };
		Class<?>[] reports = { SCR1338.class, SCR1394.class, SCR1420.class };
		for (int i = 0; i < keys.length; i++) {
			Host.navigate(keys[i][0]);
			clickIn(row("Bob"), R.id.scr1195_btn_infiltrate);
			assertEquals("886917", sent("1199", "load").params.get("params[reportId]"));
			Host.waitForText("Province: 15");
			assertTrue(reports[i].isInstance(App.screenHostActivity.mCurrentScreen));
			Host.server().reset();

			Host.navigate(keys[i][0]);
			clickText("Counter-espionage");
			sent("1194", "load");
			assertEquals(6, listCount());
		}
	}

	/** Colony, rally point and castle missions fill from the 1197 reply; "last reports" loads them. */
	@Test
	public void variantMissionsFillAndLoadLastReports() throws Exception {
		Host.enterVillage();
		for (int key : new int[] { 1336, 1392, 1418 }) {
			Bundle args = new Bundle();
			args.putString("user id", BOB);
			App.navigate(key, args);
			row("21");
			footer(R.id.allspymissions_button_last_report);
			Host.waitForText("Total units");
			assertEquals(BOB, sent("1200", "load").params.get("params[playerId]"));
			assertNull(Host.server().lastRequest("1200", "infiltrateAll"));
			Host.server().reset();
		}
	}

	/** The colony picker searches players, the rally point and castle pickers alliances. */
	@Test
	public void variantPickersOpenSendSpies() throws Exception {
		Host.enterVillage();
		String[][] cases = { { "1335", "1112" }, { "1391", "1116" }, { "1417", "1116" } };
		for (String[] c : cases) {
			Host.navigate(Integer.parseInt(c[0]));
			Host.type(R.id.textFieldSearchQuery, "Re");
			later(1100);
			assertEquals("Re", sent(c[1], "load").params.get("params[searchName]"));
			String id = pickFirst();
			assertEquals(id, sent("1198", "load").params.get("params[playerId]"));
			assertEquals("20", text(R.id.scr1198_textview_spies));
			Host.server().reset();
		}
	}

	/** Spying on an independent province (1515) names the province in its load. */
	@Test
	public void independentProvinceSpyNamesTheProvince() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		args.putString("prov id", "15");
		args.putInt("spy on settlement type", 0);
		App.navigate(1515, args);
		assertEquals("15", sent("1198", "load").params.get("params[colonyId]"));
		Host.waitForText("20");
	}

	/** Sending with no spies chosen is refused and sends nothing. */
	@Test
	public void sendingNoSpiesIsRefused() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		args.putString("user id", BOB);
		App.navigate(1198, args);
		clickIn(row("All"), 0);
		Host.click(R.id.seek_bar_spies_button_ok);
		Host.click(R.id.scr1198_button_send);
		Host.waitForText("You must send at least one spy.");
		assertNull(Host.server().lastRequest("1198", "send"));
	}

	/** A refused catch shows the server's message and keeps the list. */
	@Test
	public void refusedCatchKeepsTheList() throws Throwable {
		Host.enterVillage();
		Host.navigate(1195);
		clickText("Counter-espionage");
		withAnswer("1194_catch", "{\"error\":{\"code\":2201,\"message\":\"Your spies could not find them.\"}}", () -> {
			clickIn(row("Bob"), R.id.scr1194_button_counterEspionage);
			Host.waitForText("Your spies could not find them.");
		});
		Host.click(R.id.scr1509_close_button);
		row("Bob");
		assertEquals(6, listCount());
	}

	/** A refused send goes back to the screen before. */
	@Test
	public void refusedSendGoesBack() throws Throwable {
		openMissions();
		Bundle args = new Bundle();
		args.putString("user id", BOB);
		App.navigate(1198, args);
		clickIn(row("12"), 0);
		((SeekBar) Host.findView(R.id.seek_bar)).setProgress(2);
		Host.click(R.id.seek_bar_spies_button_ok);
		withAnswer("1198_send", "{\"error\":{\"code\":2202,\"message\":\"Not enough free spies.\"}}", () -> {
			Host.click(R.id.scr1198_button_send);
			Host.waitForText("Not enough free spies.");
		});
		Host.waitForView(R.id.allspymissions_container_province_items);
	}

	/** Picks a picker's first result and returns its id as the picker's model holds it. */
	private static String pickFirst() throws Exception {
		Host.waitFor(() -> listCount() > 1);
		Object model = App.screenHostActivity.mCurrentScreen.model;
		String id = model instanceof RankingsSearchPlayer_1112_Model
				? ((RankingsSearchPlayer_1112_Model) model).players.get(0).getString("player_id")
				: ((AllianceSearch_1116_Model) model).alliances.get(0).getString("alliance_id");
		ListView list = Host.current.findViewById(R.id.screenContent).findViewById(R.id.listView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Host.waitFor(() -> true);
		return id;
	}

	/** Opens Bob's missions from the overview, as "show all" does. */
	private static void openMissions() throws Exception {
		Host.enterVillage();
		Host.navigate(1195);
		clickIn(row("Bob"), R.id.scr1195_btn_show_all);
		assertEquals(BOB, sent("1197", "load").params.get("params[playerId]"));
		row("21");
	}

	/** Runs body while the stand-in answers name.json with json, then puts the file back. */
	private static void withAnswer(String name, String json, org.junit.function.ThrowingRunnable body)
			throws Throwable {
		Path file = Paths.get("stubs/server/data", name + ".json");
		byte[] old = Files.readAllBytes(file);
		Files.write(file, json.getBytes(StandardCharsets.UTF_8));
		try {
			body.run();
		} finally {
			Files.write(file, old);
		}
	}

	/** Lets the main looper's clock run on (the search waits for a pause in typing). */
	private static void later(long ms) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		Host.waitFor(() -> true);
	}


	private static int listCount() {
		return ((ListView) Host.current.findViewById(R.id.screenContent).findViewById(R.id.listView)).getAdapter()
				.getCount();
	}

	/** The list or grid row of the current screen that shows this text. */
	private static View row(String text) throws Exception {
		Host.waitFor(() -> find(Host.current.findViewById(R.id.screenContent), text) != null);
		View v = find(Host.current.findViewById(R.id.screenContent), text);
		while (!(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())
				&& inAdapterView(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean inAdapterView(View v) {
		for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
			if (p instanceof AdapterView) {
				return true;
			}
		}
		return false;
	}

	/** Clicks the view with this id in the row (0: the row itself, as its list or grid does). */
	private static void clickIn(View row, int id) throws Exception {
		Host.waitForReply();
		if (id != 0) {
			row.findViewById(id).performClick();
		} else if (row.hasOnClickListeners()) {
			row.performClick();
		} else {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			list.performItemClick(row, list.getPositionForView(row), 0);
		}
		Host.waitFor(() -> true);
	}

	/** Clicks the shown button with this text (e.g. a tab). */
	private static void clickText(String label) throws Exception {
		Host.waitForReply();
		Host.waitForText(label);
		button(Host.current.findViewById(R.id.screenContent), label).performClick();
		Host.waitFor(() -> true);
	}

	private static View button(View v, String label) {
		if (v instanceof android.widget.Button && v.isShown() && label.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = button(((ViewGroup) v).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks a button of the screen's footer (the action bar), whose ids repeat in the body. */
	private static void footer(int id) throws Exception {
		Host.current.findViewById(R.id.screenContent).findViewById(R.id.action_bar).findViewById(id).performClick();
		Host.waitFor(() -> true);
	}

	private static String text(int id) {
		return ((TextView) Host.findView(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
