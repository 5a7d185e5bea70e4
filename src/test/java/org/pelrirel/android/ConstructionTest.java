package org.pelrirel.android;

import static org.pelrirel.android.Host.tapVillage;
import static org.pelrirel.android.Host.sent;
import static org.pelrirel.android.Host.clickText;
import static org.pelrirel.android.Host.find;
import static org.pelrirel.android.Host.windows;
import static org.pelrirel.android.Host.shown;
import static org.pelrirel.android.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.view.VillageScrollView;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Construction and research and the countdowns of their queues. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // a tall screen, so that whole lists show
public class ConstructionTest {

	@Before
	public void reset() throws Exception {
		Host.server().reset();
		App.clearSwipeFlag();
	}

	/**
	 * The town hall (zone 5) lists its three tabs; economic buildings: build, a second level
	 * of a queued building after confirmation, building info; the military and defensive tabs.
	 */
	@Test
	public void buildInTownHall() throws Exception {
		Host.enterVillage();
		tapVillage(478, 238);
		Host.waitForText("Defensive buildings");
		sent("1242", "load");
		clickText("Economic buildings");
		Host.waitForText("Iron mine [5 + 1]");
		assertEquals("1", sent("1243", "load").params.get("params[tab]"));
		assertEquals("Build", text(inRow("Lumber mill [7]", R.id.constructButton)));
		assertEquals("Build from capital", text(inRow("Farms [5]", R.id.constructButton)));
		assertEquals("Not available", text(inRow("Stone quarry [4]", R.id.constructButton)));
		assertEquals("Max level", text(inRow("Houses [20]", R.id.constructButton)));
		assertEquals("40", text(slot(2, R.id.build_screen_queue_textview_diamonds)));

		inRow("Iron mine [5 + 1]", R.id.constructButton).performClick();
		GameServer.Request build = sent("1243", "build");
		assertEquals("1", build.params.get("params[tab]"));
		assertEquals("2", build.params.get("params[formData][build_id]"));
		waitForToast("Iron mine level 6 is added to the build queue.");
		Host.waitFor(() -> "6".equals(text(slot(3, R.id.build_screen_queue_textview_level))));

		Host.click(R.id.imageButtonClose);
		tapVillage(478, 238);
		clickText("Economic buildings");
		Host.server().reset();
		inRow("Lumber mill [7]", R.id.constructButton).performClick();
		Host.waitForText("Lumber mill [8] is already in the queue. Add one more level?");
		clickText("Yes");
		assertEquals("1", sent("1243", "build").params.get("params[formData][build_id]"));

		inRow("Farms [5]", R.id.imageViewIcon).performClick();
		Host.waitForText("Farms: 1200 people fed now, 1450 at the next level.");
		Host.waitForText("Lumber mill [5]");
		Host.click(R.id.closeButton);

		Host.click(R.id.imageButtonClose);
		tapVillage(478, 238);
		clickText("Military buildings");
		Host.waitFor(() -> Host.server().lastRequest("1243", "load") != null);
		assertEquals("2", sent("1243", "load").params.get("params[tab]"));
		Host.click(R.id.imageButtonClose);
		tapVillage(478, 238);
		clickText("Defensive buildings");
		Host.waitFor(() -> "3".equals(sent("1243", "load").params.get("params[tab]")));
	}

	/**
	 * The build queue: "now" when the diamonds do not suffice (1051), start a waiting item
	 * (move to front), cancel with confirmation (2001), finish at once for diamonds.
	 */
	@Test
	public void townHallQueue() throws Exception {
		Host.enterVillage();
		tapVillage(478, 238);
		clickText("Economic buildings");
		Host.waitForText("Iron mine [5 + 1]");

		slot(2, R.id.build_screen_queue_button_now).performClick();
		Host.waitForText("Not enough diamonds");
		assertEquals("35", text(shown(R.id.value_available_diamonds, 0)));
		assertEquals("40", text(shown(R.id.value_needed_diamonds, 0)));
		Host.click(R.id.scr1051_btn_cancel);
		assertNull(Host.server().lastRequest("1243", "instant"));

		slot(2, R.id.build_screen_queue_imageview_start).performClick();
		assertEquals("4", sent("1243", "moveToFront").params.get("params[formData][build_id]"));
		waitForToast("Farms level 6 are built first now.");

		Host.waitFor(() -> "6".equals(text(slot(1, R.id.build_screen_queue_textview_level))));
		slot(1, R.id.build_screen_queue_imageview_building_icon).performLongClick();
		slot(1, R.id.build_screen_queue_imageview_start).performClick();
		Host.waitForText("Cancel Farms [6]? The resources below come back.");
		assertEquals("900", text(Host.findView(R.id.textIron)));
		clickText("Yes");
		GameServer.Request cancel = sent("1243", "cancel");
		assertEquals("1", cancel.params.get("params[tab]"));
		assertEquals("4", cancel.params.get("params[formData][build_id]"));
		waitForToast("The construction of Farms level 6 is cancelled.");

		Host.server().reset();
		slot(1, R.id.build_screen_queue_button_now).performClick();
		assertEquals("1", sent("1243", "instant").params.get("params[formData][build_id]"));
		waitForToast("Lumber mill level 8 is built.");
		// an instant build refreshes the village under the screen
		sent("1045", null);
	}

	/**
	 * Rules: a queue of four disables every construct button; delete mode offers only the
	 * last copy of a building for cancelling, and any other click in it only leaves the mode.
	 */
	@Test
	public void townHallQueueRules() throws Exception {
		Host.enterVillage();
		tapVillage(478, 238);
		clickText("Economic buildings");
		inRow("Iron mine [5 + 1]", R.id.constructButton).performClick();
		Host.waitFor(() -> "9".equals(text(slot(4, R.id.build_screen_queue_textview_level))));
		for (String row : new String[] { "Lumber mill [7]", "Iron mine [5 + 1]", "Farms [5]" }) {
			assertFalse(row, inRow(row, R.id.constructButton).isEnabled());
		}
		// the second lumber mill level waits behind the first: it cannot start before it
		assertFalse(slot(4, R.id.build_screen_queue_imageview_start).isShown());

		slot(1, R.id.build_screen_queue_imageview_building_icon).performLongClick();
		assertFalse(slot(1, R.id.build_screen_queue_imageview_start).isShown());
		assertTrue(slot(4, R.id.build_screen_queue_imageview_start).isShown());
		Host.server().reset();
		slot(1, R.id.build_screen_queue_button_now).performClick();
		assertTrue(slot(2, R.id.build_screen_queue_imageview_start).isShown());
		assertFalse(slot(4, R.id.build_screen_queue_imageview_start).isShown());
		slot(2, R.id.build_screen_queue_imageview_start).performClick();
		sent("1243", "moveToFront");
		assertNull(Host.server().lastRequest("1243", "instant"));
		assertNull(Host.server().lastRequest("1243", "cancel"));
	}

	/** Reduce shortens the tab's whole queue; the button hides once the reply turns it off. */
	@Test
	public void reduceTownHallQueue() throws Exception {
		Host.enterVillage();
		tapVillage(478, 238);
		clickText("Economic buildings");
		Host.waitForText("Iron mine [5 + 1]");
		Host.click(R.id.build_screen_queue_button_reduce);
		GameServer.Request reduce = sent("1243", "reduce");
		assertEquals("1", reduce.params.get("params[tab]"));
		assertNull(reduce.params.get("params[formData][build_id]"));
		waitForToast("The build queue is reduced.");
		Host.waitFor(() -> "01:00:00".equals(text(slot(2, R.id.build_screen_queue_textview_time_remaining))));
		assertFalse(shown(R.id.globalHeader, 0).findViewById(R.id.build_screen_queue_button_reduce).isShown());
	}

	/**
	 * All constructions of every province (1255, opened as the developer menu opens it):
	 * start a waiting item, cancel one after confirmation, finish one at once.
	 */
	@Test
	public void allConstructions() throws Exception {
		Host.enterVillage();
		App.navigate(1255);
		Host.waitForText("Province 7");
		sent("1255", "load");

		inQueue("Province 4", 2, R.id.build_screen_queue_imageview_start).performClick();
		GameServer.Request start = sent("1255", "build");
		assertEquals("4", start.params.get("params[province_id]"));
		assertEquals("4", start.params.get("params[build_id]"));

		inQueue("Province 7", 1, R.id.build_screen_queue_imageview_building_icon).performLongClick();
		inQueue("Province 7", 1, R.id.build_screen_queue_imageview_start).performClick();
		Host.waitForText("Cancel Iron mine [3]? The resources below come back.");
		clickText("Yes");
		GameServer.Request cancel = sent("1255", "cancel");
		assertEquals("7", cancel.params.get("params[province_id]"));
		assertEquals("2", cancel.params.get("params[build_id]"));

		inQueue("Province 4", 1, R.id.build_screen_queue_button_now).performClick();
		GameServer.Request instant = sent("1255", "instant");
		assertEquals("4", instant.params.get("params[province_id]"));
		assertEquals("1", instant.params.get("params[build_id]"));
		waitForToast("Lumber mill level 8 is built.");
	}

	/** The university (zone 8): economic research (1269), then the military tab (1273). */
	@Test
	public void researchAtUniversity() throws Exception {
		Host.enterVillage();
		tapVillage(792, 152);
		clickText("Economic research");
		Host.waitForText("Mining [2]");
		sent("1268", "load");
		assertEquals("1", sent("1269", "load").params.get("params[tab]"));
		assertEquals("Research", text(inRow("Mining [2]", R.id.constructButton)));

		inRow("Mining [2]", R.id.constructButton).performClick();
		GameServer.Request research = sent("1269", "research");
		assertEquals("1", research.params.get("params[tab]"));
		assertEquals("26", research.params.get("params[formData][build_id]"));
		waitForToast("Mining level 3 is added to the research queue.");

		Host.click(R.id.imageButtonClose);
		tapVillage(792, 152);
		clickText("Military research");
		Host.waitFor(() -> "2".equals(sent("1269", "load").params.get("params[tab]")));
	}

	/**
	 * The science academy (1259) is under construction; its research tabs (1260, 1264, which
	 * only it links to) load, and a refused research shows the server's reason over the list.
	 */
	@Test
	public void scienceAcademy() throws Exception {
		Host.enterVillage();
		App.navigate(1259);
		Host.waitForText("This part of the game is not available yet.");
		Host.click(R.id.closeButton);
		App.navigate(1264);
		Host.waitFor(() -> "2".equals(sent("1260", "load").params.get("params[tab]")));
		App.navigate(1260);
		Host.waitForText("Trade [2]");
		assertEquals("1", sent("1260", "load").params.get("params[tab]"));
		assertNull(Host.server().lastRequest("1259", null));

		inRow("Trade [2]", R.id.constructButton).performClick();
		assertEquals("29", sent("1260", "research").params.get("params[formData][build_id]"));
		Host.waitForText("The science academy is busy with another research.");
		Host.waitForText("Armour [3]");
	}

	/**
	 * The town hall's footer repairs the destroyed fortress (sent as 1182) and hides when
	 * the reply shows it whole; the university offers to move the army there and repair.
	 */
	@Test
	public void repairFortress() throws Exception {
		Host.enterVillage();
		tapVillage(478, 238);
		Host.waitForText("1 500");
		Host.server().reset();
		Host.click(R.id.button_repair);
		sent("1182", "repairFortress");
		waitForToast("The fortress is repaired.");
		Host.waitFor(() -> !Host.findView(R.id.button_repair).isShown());
		sent("1045", null);

		Host.click(R.id.imageButtonClose);
		tapVillage(792, 152);
		Host.waitForText("Move and repair");
		assertTrue(Host.findView(R.id.button_repair).isEnabled());
	}

	/**
	 * A colony's town hall (zone 5 of the colony) builds through 1243 and lists all
	 * constructions through 1255; its three tabs send tabs 1 to 3.
	 */
	@Test
	public void buildInColony() throws Exception {
		Host.enterVillage();
		visit("prov", "21");
		tapVillage(478, 238);
		Host.waitForText("Colony town hall");
		clickText("Economic buildings");
		Host.waitForText("Economic buildings [21]");
		assertEquals("1", sent("1243", "load").params.get("params[tab]"));
		inRow("Iron mine [5 + 1]", R.id.constructButton).performClick();
		assertEquals("2", sent("1243", "build").params.get("params[formData][build_id]"));

		String[][] tabs = { { "Military buildings", "2" }, { "Defensive buildings", "3" } };
		for (String[] tab : tabs) {
			Host.click(R.id.imageButtonClose);
			stayAt("21");
			tapVillage(478, 238);
			clickText(tab[0]);
			Host.waitFor(() -> tab[1].equals(sent("1243", "load").params.get("params[tab]")));
		}
		Host.click(R.id.imageButtonClose);
		stayAt("21");
		tapVillage(478, 238);
		clickText("All current constructions");
		Host.waitForText("Province 7");
		sent("1255", "load");
	}

	/**
	 * The town hall of an alliance castle (1424) and of a rally point (1398) build from tab
	 * 3, with the research wording.
	 */
	@Test
	public void buildAtCastleAndRallyPoint() throws Exception {
		Host.enterVillage();
		String[][] holdings = { { "3", "1424", "Castle town hall" }, { "12", "1398", "Rally point town hall" } };
		for (String[] holding : holdings) {
			visit("castle", holding[0]);
			Host.server().reset();
			App.navigate(Integer.valueOf(holding[1]));
			Host.waitForText(holding[2] + " [" + holding[0] + "]");
			assertEquals("3", sent("1243", "load").params.get("params[tab]"));
			assertEquals("Research", text(inRow("Iron mine [5 + 1]", R.id.constructButton)));
			inRow("Iron mine [5 + 1]", R.id.constructButton).performClick();
			assertEquals("3", sent("1243", "build").params.get("params[tab]"));
		}
	}

	/**
	 * Alliance research (1134, which nothing links to): costs the alliance cannot pay and a
	 * research it may not start are not available; a research starts and counts down; its info.
	 */
	@Test
	public void allianceResearch() throws Exception {
		Host.enterVillage();
		App.navigate(1134);
		Host.waitForText("Alliance banners 2");
		sent("1134", "load");
		assertEquals("25000", text(shown(R.id.scr1134_available_wood, 0)));
		assertEquals("Not available", text(inRow("Diplomacy 1", R.id.scr1134_list_btn)));
		assertEquals("Not available", text(inRow("Alliance logistics 3", R.id.scr1134_list_btn)));

		clickText("Research");
		assertEquals("42", sent("1134", "research").params.get("params[research_id]"));
		waitForToast("Alliance banners level 3 is being researched.");
		TextView left = (TextView) inRow("Alliance banners 2", R.id.scr1134_in_progress_time);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(text(left), text(left).startsWith("03:59:5"));
		assertEquals("0%", text(inRow("Alliance banners 2", R.id.scr1134_in_progress_percent)));

		inRow("Alliance banners 2", R.id.scr1134_container).performClick();
		Host.waitForText("Alliance armies fight 6 percent better.");
		Host.waitForText("Alliance banners [2]");
	}

	/**
	 * The build queue counts down the item under construction (the waiting one shows its
	 * full time); when it finishes, the tab and the village reload. A finished building timer of
	 * the village reloads the village too.
	 */
	@Test
	public void timersReloadWhenBuildingsFinish() throws Exception {
		VillageActivity village = Host.enterVillage();
		tapVillage(478, 238);
		clickText("Economic buildings");
		Host.waitForText("Iron mine [5 + 1]");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("01:29:59", text(slot(1, R.id.build_screen_queue_textview_time_remaining)));
		assertEquals("02:00:00", text(slot(2, R.id.build_screen_queue_textview_time_remaining)));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5397));
		Host.waitFor(() -> true);
		Host.server().reset();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		sent("1243", "load");
		sent("1045", null);

		// The stand-in's missions end sooner and reload the village, which restarts its building
		// timers; the town hall's timer is finished here as its countdown finishes it.
		Host.server().reset();
		Host.click(R.id.imageButtonClose);
		sent("1045", null);
		Host.server().reset();
		VillageScrollView view = village.findViewById(R.id.villageView);
		view.onTimerFinished(5);
		assertEquals(View.GONE, view.findViewById(5).getVisibility());
		sent("1045", null);
	}

	/** Visits a colony ("prov") or an alliance holding ("castle") as the game opens it. */
	private static void visit(String type, String id) throws Exception {
		Bundle args = new Bundle();
		args.putString(type, id);
		android.app.Activity before = Host.current;
		App.navigate(1045, args);
		Host.waitFor(() -> Host.current != before
				&& ((TextView) Host.current.findViewById(R.id.textViewWood)).getText().length() > 0);
		App.currentSettlementId = id;
	}

	/**
	 * The stand-in answers every village load with the capital ("4"), where the game's reply
	 * names the visited settlement: after the village reloads, the visited one is current again.
	 */
	private static void stayAt(String id) throws Exception {
		Host.waitFor(() -> "4".equals(App.currentSettlementId));
		App.currentSettlementId = id;
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** The view with this id in the list row (or queue row) that shows the text. */
	private static View inRow(String text, int id) throws Exception {
		View[] found = new View[1];
		Host.waitFor(() -> {
			found[0] = null;
			for (View w : windows()) {
				find(w, text, found);
			}
			return found[0] != null;
		});
		View c = found[0];
		while (!(c.getParent() instanceof AdapterView)) {
			c = (View) c.getParent();
		}
		return c.findViewById(id);
	}

	/** The view with this id in the n-th queue slot of the province row that shows the text. */
	private static View inQueue(String province, int n, int id) throws Exception {
		return inRow(province, R.id.scr1255_container_queues).findViewWithTag("item_container_" + n).findViewById(id);
	}

	/** The view with this id in the n-th slot of the build queue shown above the list. */
	private static View slot(int n, int id) throws Exception {
		View queue = shown(R.id.globalHeader, 0);
		return queue.findViewWithTag("item_container_" + n).findViewById(id);
	}
}
