package org.pelrirel.android;

import static org.pelrirel.android.Host.later;
import static org.pelrirel.android.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rankings, profiles, news, quests, polls, politics, great temple. */
@RunWith(RobolectricTestRunner.class)
public class OthersTest {

	static final String UC = "This part of the game is not available yet.";

	@Before
	public void clearRequests() throws Exception {
		Host.server().reset();
		freshProcess();
	}

	/** The village opens the player rankings; a row opens the player (1111) and his profile (1312). */
	@Test
	public void playerRankingsOpenPlayerAndProfile() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonRankings);
		Host.waitForText("text: 14\n  text: alice\n  text: Iron Pact\n  text: 58 340\n");
		GameServer.Request load = sent("1109", "load");
		assertNull(load.params.get("params[searchName]"));
		assertNull(load.params.get("params[page]"));

		clickText("Bob");
		assertEquals("35340367", sent("1111", "load").params.get("params[userId]"));
		Host.waitForText("text: Bob\n  text: Alliance\n  text: Iron Pact\n  text: Points\n  text: 48 250\n");
		Host.click(R.id.scr1111_button_view_profile);
		assertEquals("35340367", sent("1312", "load").params.get("params[userId]"));
		Host.waitForText("text: Offensive victories\n  text: 3\n");
		assertTrue(Host.findView(R.id.write_msg_btn).isShown());
	}

	/** Search (1112) centres the rankings on the player found; my rank, top and paging reload. */
	@Test
	public void playerRankingsSearchAndPaging() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonRankings);
		Host.waitForText("text: alice\n");
		Host.click(R.id.button_search);
		Host.type(R.id.textFieldSearchQuery, "Bo");
		later(1100);
		assertEquals("Bo", sent("1112", "load").params.get("params[searchName]"));
		Host.server().reset();
		clickText("Bob [Iron Pact]");
		assertEquals("Bob", sent("1109", "load").params.get("params[searchName]"));
		Host.waitForText("text: Bob\n");

		Host.server().reset();
		Host.click(R.id.button_my_rank);
		assertNull(sent("1109", "load").params.get("params[searchName]"));
		Host.server().reset();
		clickText(Host.current.getString(R.string.scr1109_view_more));
		assertEquals("2", sent("1109", "load").params.get("params[page]"));
		Host.server().reset();
		Host.click(R.id.button_top);
		assertEquals("1", sent("1109", "load").params.get("params[page]"));
	}

	/** Alliance rankings (1113) say once that the own alliance is unranked (5001); a row opens 1115; search (1116). */
	@Test
	public void allianceRankingsRowAndSearch() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonRankings);
		Host.waitForText("text: alice\n");
		clickText("Alliances");
		Host.waitForText("Your alliance is not ranked yet.");
		assertNull(sent("1113", "load").params.get("params[searchName]"));
		Host.click(R.id.closeButton);
		Host.waitForText("text: 5\n  text: Red Sun\n  text: 24\n  text: 98 200\n");
		assertTrue(Host.findView(R.id.button_my_rank).getVisibility() == View.INVISIBLE);

		clickText("Grey Wolves");
		Host.waitForText("text: Grey Wolves\n  button: View alliance\n");
		Host.click(R.id.closeButton);

		Host.click(R.id.button_search);
		Host.type(R.id.textFieldSearchQuery, "Red");
		later(1100);
		assertEquals("Red", sent("1116", "load").params.get("params[searchName]"));
		Host.server().reset();
		clickText("Redwater");
		assertEquals("Redwater", sent("1113", "load").params.get("params[searchName]"));
		Host.waitForText("text: Redwater\n");
		// centred on another alliance: no word about the own one
		assertTrue(!Host.describe().contains("not ranked"));

		clickText("Wonders");
		Host.waitForText(UC);
		assertNull(Host.server().lastRequest("1117", null));
	}

	/** Rule: the own row opens the own profile (1056), and no message can be written to oneself. */
	@Test
	public void ownRankingRowOpensOwnProfile() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonRankings);
		clickText("alice");
		Host.waitForText("text: Bob\n"); // the stand-in answers 1111 with Bob for any id
		assertEquals("5001", sent("1111", "load").params.get("params[userId]"));
		Host.click(R.id.scr1111_button_view_profile);
		assertEquals("5001", sent("1056", "load").params.get("userId"));
		assertNull(Host.server().lastRequest("1312", null));
	}

	/** The village opens the own military profile (1056); its description (1055) is under construction. */
	@Test
	public void ownProfileAndDescription() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonProfile);
		Host.waitForText("text: Race\n  text: Imperian\n  text: Realm\n  text: Realm 12\n  text: Alliance\n  text: Iron Pact\n");
		Host.waitForText("text: Offensive victories\n  text: 33\n");
		assertEquals("5001", sent("1056", "load").params.get("userId"));
		assertTrue(!Host.findView(R.id.write_msg_btn).isShown());
		clickText("Description");
		Host.waitForText(UC);
		assertNull(Host.server().lastRequest("1055", null));
		Host.click(R.id.closeButton);

		Bundle args = new Bundle();
		args.putString("description", "Builder of bridges");
		App.navigate(1441, args);
		Host.waitForText("field: Builder of bridges\n  text: 18/250\n");
		assertEquals("1441", sent("1441", "load").uid());
		Host.type(R.id.scr1441_text, new String(new char[260]).replace('\0', 'a'));
		Host.waitForText("text: 250/250\n"); // cut at 250 characters
		Host.type(R.id.scr1441_text, "Keeper of the northern pass");
		Host.waitForText("text: 27/250\n");
		Host.click(R.id.scr1441_update_btn);
		Host.waitForText(UC);
	}

	/** Another player's profile (1312) from the player dialog; its description tab (1311) is under construction. */
	@Test
	public void otherProfileDescriptionUnderConstruction() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonRankings);
		clickText("Bob");
		Host.click(R.id.scr1111_button_view_profile);
		Host.waitForText("text: Pillages\n  text: 150 / 1\n");
		Host.click(R.id.write_msg_btn);
		assertEquals("35340367", sent("1078", "load").params.get("params[userId]"));
		Host.current.onBackPressed();
		clickText("Description");
		Host.waitForText(UC);
		assertNull(Host.server().lastRequest("1055", null));
	}

	/** The rankings home (1108, from the developer menu) opens the player rankings. */
	@Test
	public void rankingsHomeOpensPlayerRankings() throws Exception {
		Host.enterVillage();
		Host.navigate(4000);
		clickText("Rankings");
		Host.waitForText("text: Rankings\n  text: Statistics\n  text: Alliance statistics\n  text: Wonder statistics\n");
		clickText("Statistics");
		Host.waitForText("text: alice\n");
		sent("1109", "load");
	}

	/** News (1053) is under construction; the archive (1054) lists items, one opens in 1440. */
	@Test
	public void newsArchiveAndItem() throws Exception {
		Host.enterVillage();
		Host.click(R.id.imageNews);
		Host.waitForText(UC);
		assertNull(Host.server().lastRequest("1053", null));
		Host.click(R.id.closeButton);

		Host.navigate(1054);
		Host.waitForText("text: New realm opens\n  text: 2024-05-02 12:00\n");
		sent("1054", "load");
		clickText("New realm opens");
		Host.waitForText("text: New realm opens\n  text: 2024-05-02 12:00\n  text: Realm 14 opens its gates on Monday.\n");
	}

	/** Quests (1161 menu, 1162 list) are under construction; a quest (1163) is shown and its reward collected. */
	@Test
	public void questsDetailCollectsReward() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonQuests);
		Host.waitForText(UC);
		Host.click(R.id.closeButton);
		Host.navigate(4000);
		clickText("Quest dashboard");
		clickText("Production");
		Host.waitForText(UC);
		assertNull(Host.server().lastRequest("1162", null));
		Host.click(R.id.closeButton);

		Bundle args = new Bundle();
		args.putString("questId", "17");
		App.navigate(1163, args);
		Host.waitForText("text: Raise the town hall to level 5.\n  text: 500\n  text: 300\n  text: 400\n  text: 250\n");
		assertEquals("17", sent("1163", "load").params.get("params[questId]"));
		Host.server().reset();
		Host.click(R.id.scr1163_btn_collect);
		GameServer.Request collect = sent("1163", "collect");
		assertEquals("17", collect.params.get("params[questId]"));
		assertEquals("901", collect.params.get("params[rewardId]"));
		sent("1163", "load"); // collected: the quest reloads
		assertEquals("The reward was collected.", ShadowToast.getTextOfLatestToast());
		Host.waitForText("text: A stronger town hall\n");
	}

	/** The poll (1313), politics (1073) and battles of the day (1317) are under construction; 1314, 1074-1076 show. */
	@Test
	public void pollsPoliticsAndBattles() throws Exception {
		Host.enterVillage();
		for (int button : new int[] { R.id.imagePolls, R.id.buttonPolitics, R.id.buttonBattles }) {
			Host.click(button);
			Host.waitForText(UC);
			Host.click(R.id.closeButton);
		}
		assertNull(Host.server().lastRequest("1313", null));
		assertNull(Host.server().lastRequest("1317", null));

		Host.navigate(1314);
		Host.waitForText("text: Which feature should come next?\n  text: Alliance wars\n  text: 62%\n");
		Host.navigate(1074);
		Host.waitForText("text: Iron Pact\n  text: Red Sun\n  text: 2024-05-01\n  text: 2024-05-15\n  text: 17800\n  text: 21400\n");
		Host.navigate(1075);
		Host.waitForText("text: Lords of the realm:\n  text: Red Sun\n  text: 12 days\n");
		Host.waitForText("text: Iron Pact\n  text: 27%\n  text: 6\n");
		Host.navigate(4000);
		clickText("Ended wars");
		Host.waitForText("text: Iron Pact\n  text: Greenwood Pact\n  text: 2024-04-28\n");
		sent("1076", "load");
	}

	/** Rally point great temple (1507): loads, repairs and destroys the castle it was opened for; an error shows. */
	@Test
	public void greatTempleRepairAndDestroy() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		args.putString("castle_id", "88");
		App.navigate(1507, args);
		Host.waitForText("text: 12000\n  text: 8000\n  text: 15000\n  text: 6000\n");
		assertEquals("88", sent("1507", "load").params.get("params[castle_id]"));
		Host.click(R.id.scr1507_buttonRepair);
		assertEquals("88", sent("1507", "repair").params.get("params[castle_id]"));
		Host.waitFor(() -> "The great temple is being repaired.".equals(ShadowToast.getTextOfLatestToast()));
		Host.click(R.id.scr1507_buttonDestroy);
		assertEquals("88", sent("1507", "destroy").params.get("params[castle_id]"));
		Host.waitForText("The great temple cannot be destroyed while it is under attack.");
	}

	// --- helpers -------------------------------------------------------------------------

	/** The rankings keep the names they centre on in static fields: a new app process starts without them. */
	static void freshProcess() throws Exception {
		for (String field : new String[] { "SCR1109.selectedPlayerName", "SCR1109.highlightedPlayerName",
				"SCR1113.selectedAllianceName", "SCR1113.highlightedAllianceName" }) {
			String[] parts = field.split("\\.");
			java.lang.reflect.Field f = Class.forName("org.pelrirel.android.screen." + parts[0]).getDeclaredField(parts[1]);
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Clicks the shown view with this text (a list row is clicked through its list or grid, a table row itself). */
	static void clickText(String text) throws Exception {
		Host.waitForReply();
		Host.waitFor(() -> findOrScroll(screens(), text) != null);
		View v = find(screens(), text);
		View row = v;
		while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView) && !row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		if (row.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			list.performItemClick(row, list.getPositionForView(row), 0);
		} else {
			row.performClick();
		}
		Host.waitFor(() -> true);
	}

	/** Where the screens show (the village's own menu buttons left out). */
	static View screens() {
		View content = Host.current.findViewById(R.id.screenContent);
		return content != null ? content : Host.current.getWindow().getDecorView();
	}

	/** The shown view with this text; if there is none, the shown lists scroll on by a page. */
	static View findOrScroll(View v, String text) {
		View found = find(v, text);
		if (found == null && v.isShown() && v instanceof ListView) {
			((ListView) v).setSelection(((ListView) v).getLastVisiblePosition());
		}
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			findOrScroll(((ViewGroup) v).getChildAt(i), text);
		}
		return found;
	}

	static View find(View v, String text) {
		if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
