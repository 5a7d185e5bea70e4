/*
 * Robolectric tests that drive the alliance screens through Host and a stub game server. They
 * check both what the screens show and which requests reached the server, looked up by uid and
 * command through sent. Each test enters the village first, then clicks, types, steps the wheel
 * picker or navigates by screen number, and waits for text or views before asserting. Some tests
 * make the stub return an error by rewriting its uid_cmd.json data file through answer; cleanUp
 * undoes those writes after every test. The helpers find rows and texts by walking the current
 * activity's whole view tree.
 */
package org.pelrirel.android;

import static org.pelrirel.android.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The alliance: the village menu's Alliance entry and the alliance screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so that whole lists show
public class AllianceTest {

	/** Data files a test replaced, with what they held before (null: there was none). */
	private final Map<File, byte[]> overrides = new HashMap<File, byte[]>();

	/**
	 * Runs after every test: puts each file that answer replaced back as it was, then resets the
	 * stub server, so the next test sees the stock answers.
	 */
	@After
	public void cleanUp() throws Exception {
		for (Map.Entry<File, byte[]> e : overrides.entrySet()) {
			// A null value marks a file that did not exist before answer wrote it, so it is
			// deleted rather than written back.
			if (e.getValue() == null) {
				e.getKey().delete();
			} else {
				Files.write(e.getKey().toPath(), e.getValue());
			}
		}
		Host.server().reset();
	}

	@Test
	public void playerWithoutAllianceFoundsOne() throws Exception {
		Host.enterVillage();
		// An empty alliance name makes the Alliance button open the founding screen instead of the
		// alliance home, as the wait for "Create an alliance" shows.
		App.allianceName = "";
		Host.click(R.id.buttonAlliance);
		Host.waitForText("Create an alliance");
		Host.type(R.id.txtNewAliance, "Silver Oak");
		Host.click(R.id.btnCreateAlliance);
		Host.waitForText("Members");
		assertEquals("Silver Oak", App.allianceName);
		// The new name travels in a form-data parameter of the 1120 create request.
		assertEquals("Silver Oak", sent("1120", "create").params.get("params[formData][alliance_name]"));
	}

	@Test
	public void refusedFoundingClearsNameAndDisablesButton() throws Exception {
		// The stub answers create with an error, and the test expects a disabled button, a cleared
		// field and no alliance name afterwards.
		answer("1120_create", "{\"error\":{\"code\":1120,\"message\":\"You cannot found an alliance yet.\"}}");
		Host.enterVillage();
		App.allianceName = "";
		Host.click(R.id.buttonAlliance);
		Host.type(R.id.txtNewAliance, "Silver Oak");
		Host.click(R.id.btnCreateAlliance);
		Host.waitForText("You cannot found an alliance yet.");
		assertFalse(Host.findView(R.id.btnCreateAlliance).isEnabled());
		assertEquals("", text(R.id.txtNewAliance));
		assertEquals("", App.allianceName);
	}

	@Test
	public void memberOpensAllianceHome() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonAlliance);
		Host.waitForText("Wars");
		Host.waitForText("Members");
		assertEquals("Iron Pact", title());
		// For 1119 the command is also carried in a plain "cmd" parameter.
		assertEquals("load", sent("1119", "load").params.get("cmd"));
	}

	@Test
	public void expelledMemberIsSentToFounding() throws Exception {
		// The stub message holds %s, and the expected text has it filled with the current alliance
		// name, Iron Pact.
		answer("1119_load", "{\"error\":{\"code\":1119,\"message\":\"You were expelled from %s.\"}}");
		Host.enterVillage();
		Host.click(R.id.buttonAlliance);
		Host.waitForText("You were expelled from Iron Pact.");
		Host.waitForText("Create an alliance");
		assertEquals("", App.allianceName);
	}

	@Test
	public void memberOptionsChangePosition() throws Exception {
		memberOptions();
		Host.waitForText("Points: 31 875");
		// Brannoc's options request identifies him by user id 5002.
		assertEquals("5002", sent("1126", "load").params.get("params[userId]"));
		assertEquals("Diplomat", text(R.id.scr1126_player_position));
		Host.click(R.id.scr1126_buttonChangePosition);
		Host.waitForView(R.id.wheel);
		// the picker offers the alliance positions the member may take
		assertEquals(Arrays.asList("Member", "Diplomat", "Treasurer", "General"), pickerValues());
		// Two steps down from Member lands on Treasurer, which is sent as position "3", one more
		// than the picker index.
		pick(2);
		GameServer.Request change = sent("1126", "changePosition");
		assertEquals("5002", change.params.get("params[userId]"));
		assertEquals("3", change.params.get("params[formData][dlujnost]"));
		// the members list loads again
		Host.waitFor(() -> Host.count("1125") == 2);
		Host.waitForText("Selwyn");
	}

	@Test
	public void throwOutClosesOptions() throws Exception {
		memberOptions();
		Host.click(R.id.scr1126_buttonThorwOut);
		assertEquals("5002", sent("1126", "throwOut").params.get("params[userId]"));
		// The options screen counts as closed once its throw-out button is no longer found.
		Host.waitFor(() -> Host.findView(R.id.scr1126_buttonThorwOut) == null);
		assertEquals("Brannoc was thrown out of the alliance.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void expelledMemberLeavesListsWithoutMessage() throws Exception {
		// Both the members and the wars list answer with the expelled error, and the app is
		// expected to go back to the alliance home without showing it.
		answer("1125_load", "{\"error\":{\"code\":1119,\"message\":\"You were expelled from %s.\"}}");
		answer("1146_load", "{\"error\":{\"code\":1119,\"message\":\"You were expelled from %s.\"}}");
		Host.enterVillage();
		Host.click(R.id.buttonAlliance);
		clickRow("Members");
		sent("1125", "load");
		Host.waitForText("Wars");
		clickRow("Wars");
		sent("1146", "load");
		Host.waitForText("Members");
		// Host.describe gives the screen's contents as text, so the word must not appear anywhere
		// on it.
		assertFalse(Host.describe().contains("expelled"));
	}

	@Test
	public void memberEconomyAndBattles() throws Exception {
		memberOptions();
		Host.click(R.id.scr1126_buttonEconomy);
		Host.waitForText("High (25)");
		assertEquals("18200", text(R.id.scr1127_current_wood));
		assertEquals("5002", sent("1127", "load").params.get("params[userId]"));
		// The economy screen replaced the options screen, so the options are reached again from
		// the members list.
		reopenMemberOptions();
		Host.click(R.id.scr1126_buttonBattles);
		Host.waitForText("Vesna");
		// Member battles are requested from page 0, while the diamond log below starts at page 1.
		assertEquals("0", sent("1128", "load").params.get("params[page]"));
		assertEquals("5002", sent("1128", "load").params.get("params[userId]"));
	}

	@Test
	public void memberArmiesTrainingsMissionsAndMap() throws Exception {
		memberOptions();
		Host.click(R.id.scr1126_buttonArmies);
		Host.waitForText("120");
		assertEquals("5002", sent("1130", "load").params.get("params[userId]"));
		clickText("Trainings");
		Host.waitForText("Brannhall");
		assertEquals("5002", sent("1449", "load").params.get("params[userId]"));
		reopenMemberOptions();
		Host.click(R.id.scr1126_buttonMissions);
		Host.waitForText("To: Orlic's Keep");
		Host.waitForText("Returning");
		// The missions request names the member rather than giving his id.
		assertEquals("Brannoc", sent("1131", "load").params.get("playerName"));
		clickRow("To: Orlic's Keep");
		Host.waitForText("Count: 160");
		assertEquals("load", sent("1132", "load").params.get("action"));
		reopenMemberOptions();
		Host.click(R.id.scr1126_buttonShowOnMap);
		// Show on map starts GlobalMapActivity, with the target coordinates as strings in the
		// START_PARAMETERS bundle.
		Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GlobalMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("133", map.getBundleExtra(App.START_PARAMETERS).getString("targetX"));
	}

	@Test
	public void otherAllianceMembersAndProfile() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		args.putString("alliance_name", "Grey Wolves");
		args.putString("allianceId", "32");
		// Screen 1309 is opened directly for another alliance, given by name and id as strings;
		// its members load uses that id.
		App.navigate(1309, args);
		Host.waitForText("Brannoc");
		assertEquals("Grey Wolves", title());
		assertEquals("32", sent("1125", "load").params.get("params[allianceId]"));
		clickText("Description");
		Host.waitForText("Under construction");
	}

	@Test
	public void descriptionEditorHandsOverToUnfinishedProfile() throws Exception {
		Host.enterVillage();
		Host.navigate(1124);
		Host.waitForText("0/1000");
		Host.type(R.id.scr1124_Description, "We hold the north.");
		// "We hold the north." has 18 characters, so the counter reads 18 of the 1000 allowed.
		assertEquals("18/1000", text(R.id.scr1124_SymbolsLeft));
		Host.click(R.id.scr1124_btnUpdate);
		Host.waitForText("Under construction");
		// With a null command the lookup covers any 1122 request, so null here means none was sent
		// at all.
		assertNull(Host.server().lastRequest("1122", null));
	}

	@Test
	public void setStanding() throws Exception {
		diplomacy();
		Host.waitForText("Hostile");
		// The standing screen loads for the alliance name passed in the bundle by diplomacy.
		assertEquals("Grey Wolves", sent("1143", "load").params.get("aliance_name"));
		clickInRow("Grey Wolves", R.id.scr1143_btn);
		// One step down sends standing 1, shown afterwards as a non-aggression pact.
		pick(1);
		GameServer.Request set = sent("1143", "set");
		assertEquals("1", set.params.get("params[standing]"));
		assertEquals("32", set.params.get("params[alliance_id]"));
		Host.waitForText("Non-aggression pact");
	}

	@Test
	public void declareWar() throws Exception {
		diplomacy();
		clickInRow("Grey Wolves", R.id.scr1143_btn);
		// Standing 4 is war: the app first loads its cost through 1453 and asks for confirmation
		// before sending the change.
		pick(4);
		Host.waitForText("Declare war on Grey Wolves? It costs 25000 gold.");
		assertEquals("32", sent("1453", "load").params.get("params[allianceId]"));
		Host.click(R.id.buttonOk);
		GameServer.Request set = sent("1143", "set");
		assertEquals("4", set.params.get("params[standing]"));
		assertEquals("32", set.params.get("params[alliance_id]"));
		Host.waitForToast("The standing was changed.");
	}

	@Test
	public void pickAllianceFromSearch() throws Exception {
		diplomacy();
		Host.click(R.id.scr1143_footer_2);
		Host.type(R.id.textFieldSearchQuery, "Gr");
		// Advancing the main looper by 1.1 s lets the search, which is sent only after this pause
		// in typing, reach the stub.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("Gr", sent("1116", "load").params.get("params[searchName]"));
		clickRow("Greenwood Pact");
		// Choosing a search result reloads the standing screen for that alliance.
		Host.waitFor(() -> "Greenwood Pact".equals(Host.server().lastRequest("1143", "load").params.get("aliance_name")));
		Host.waitForText("Ember Court");
	}

	@Test
	public void warsAndWarBattles() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonAlliance);
		clickRow("Wars");
		Host.waitForText("Red Banner");
		Host.waitForText("Salt Brothers");
		Host.waitForText("15 200");
		assertEquals("0", sent("1146", "load").params.get("params[page]"));
		// the imminent war counts down to its start, 7200 s away
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Host.waitForView(R.id.scr1146_iw_start);
		// After 2 of 7200 seconds the timer reads about 01:59:58, so only the prefix is checked to
		// allow for timing.
		assertTrue(text(R.id.scr1146_iw_start).startsWith("01:59:5"));
		clickRow("Grey Wolves");
		Host.waitForText("Battles against Grey Wolves");
		Host.waitForText("Hrolf");
		assertEquals("61", sent("1454", "load").params.get("params[warId]"));
		// the imminent war starts after the list is left: nothing reloads it
		Host.later(7200000);
		// One real second of waiting gives any reload the chance to happen before the single 1146
		// request is asserted.
		long end = System.currentTimeMillis() + 1000;
		Host.waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(1, Host.count("1146"));
	}

	@Test
	public void collectWarIncome() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonAlliance);
		clickRow("Wars");
		Host.waitForText("Ember Court");
		clickText("War income");
		Host.waitForText("4 200");
		Host.waitForText("7 500");
		clickInRow("Red Banner", R.id.scr1148_btn_receive_gold);
		GameServer.Request receive = sent("1148", "receive");
		assertEquals("58", receive.params.get("params[warId]"));
		// The gold button sends income type 2; the resources button below sends 1.
		assertEquals("2", receive.params.get("params[incomeType]"));
		Host.waitFor(() -> "The war income was received.".equals(ShadowToast.getTextOfLatestToast()));
		// the redrawn gold-only row has no income left and says so under the enemy's name
		Host.waitFor(() -> shows(row("Red Banner"), "No income from this war."));
		clickInRow("Grey Wolves", R.id.scr1148_btn_receive_resources);
		Host.waitFor(() -> "1".equals(Host.server().lastRequest("1148", "receive").params.get("params[incomeType]")));
		assertEquals("61", Host.server().lastRequest("1148", "receive").params.get("params[warId]"));
	}

	@Test
	public void donateResources() throws Exception {
		Host.enterVillage();
		Host.navigate(1136);
		Host.waitForText("245000");
		// The wood bar starts at 6250, which is sent as is, and the treasury wood goes from 245000
		// to 251250, 245000 plus 6250.
		assertEquals("6250", text(R.id.scr1136_seekWood));
		Host.click(R.id.scr1136_btn_donate);
		GameServer.Request donate = sent("1136", "donate");
		assertEquals("6250", donate.params.get("params[amountW]"));
		assertEquals("4150", donate.params.get("params[amountI]"));
		assertEquals("9900", donate.params.get("params[amountS]"));
		assertEquals("4200", donate.params.get("params[amountG]"));
		assertEquals("0", donate.params.get("params[amountD]"));
		Host.waitForText("251250");
		clickText("All donations");
		Host.waitForText("21%");
		assertEquals("load", sent("1140", "load").params.get("cmd"));
	}

	@Test
	public void diamondTreasuryLogsAndTotals() throws Exception {
		Host.enterVillage();
		Host.navigate(1137);
		Host.waitForText("Diamonds in the treasury: 340");
		// Setting the progress directly picks the amount without touch input; a draw of 20 is sent
		// as amount "20".
		seek(R.id.scr1137_seek_bar_draw, 20);
		Host.click(R.id.scr1137_btn_draw);
		assertEquals("20", sent("1137", "draw").params.get("params[amount]"));
		Host.waitForText("Your quota: 30");
		// "Actions" and "Set quotas" once each
		assertEquals(2, ((ViewGroup) Host.findView(R.id.sys_tab_bar)).getChildCount());
		// The switch makes the donation anonymous, as the is_anonymous parameter below shows.
		Host.click(R.id.scr1137_switch_btn);
		seek(R.id.scr1137_seek_bar_donate, 10);
		Host.click(R.id.scr1137_btn_donate);
		GameServer.Request donate = sent("1137", "donate");
		assertEquals("10", donate.params.get("params[amount]"));
		assertEquals("true", donate.params.get("params[is_anonymous]"));
		Host.click(R.id.scr1137_btn_diamond_log);
		Host.waitForText("Selwyn");
		// The diamond log is requested from page 1.
		assertEquals("1", sent("1139", "load").params.get("params[page]"));
		Host.navigate(1450);
		Host.waitForText("Diamonds in the treasury: 340");
		Host.click(R.id.scr1137_btn_total);
		Host.waitForText("260");
		assertEquals("load", sent("1452", "load").params.get("cmd"));
	}

	@Test
	public void diamondQuotas() throws Exception {
		Host.enterVillage();
		Host.navigate(1137);
		clickText("Set quotas");
		Host.waitForView(R.id.scr1141_quota);
		sent("1141", "load");
		Host.type(R.id.scr1141_quota, "40");
		Host.click(R.id.scr1141_btn_set_quota);
		assertEquals("40", sent("1141", "setAllianceQuota").params.get("params[formData][inpBox]"));
		Host.click(R.id.scr1141_player);
		// The third member in the picker is Selwyn, user 5003, whose quota is then set.
		pick(2);
		// the member shown is the one whose quota is set
		assertEquals("Selwyn", text(R.id.scr1141_player));
		Host.type(R.id.scr1141_personal_quota, "15");
		Host.click(R.id.scr1141_btn_set_personal_quota);
		GameServer.Request personal = sent("1141", "setPlayerQuota");
		assertEquals("5003", personal.params.get("params[userId]"));
		assertEquals("15", personal.params.get("params[formData][inpBox]"));
	}

	@Test
	public void armyDonationsPerMember() throws Exception {
		Host.enterVillage();
		Host.navigate(1160);
		Host.waitForText("Rally point: Ford of Ash");
		Host.waitForText("Alliance castle: Blackrock");
		Host.click(R.id.scr1160_header_edit);
		pick(1);
		// Picking Selwyn reloads the army donations for his user id 5003.
		Host.waitFor(() -> "5003".equals(Host.server().lastRequest("1160", "load").params.get("params[userId]")));
		assertEquals("Selwyn", text(R.id.scr1160_header_edit));
	}

	@Test
	public void allianceTaxAndLog() throws Exception {
		Host.enterVillage();
		Host.navigate(1142);
		// Waiting until the iron rate shows 8 ensures the load filled every field before the wood
		// bar moves; the set request then carries the other loaded rates unchanged.
		Host.waitFor(() -> "8".equals(text(R.id.scr1142_txt_tax_iron)));
		seek(R.id.seekBarWood, 12);
		Host.click(R.id.scr1142_btn_set_tax);
		GameServer.Request set = sent("1142", "set");
		assertEquals("12", set.params.get("params[wood]"));
		assertEquals("8", set.params.get("params[iron]"));
		assertEquals("3", set.params.get("params[stone]"));
		assertEquals("10", set.params.get("params[gold]"));
		Host.waitFor(() -> "The alliance tax was set.".equals(ShadowToast.getTextOfLatestToast()));
		clickText("Tax log");
		Host.waitForText("2026-10-15 18:30");
		assertEquals("load", sent("1138", "load").params.get("cmd"));
	}

	@Test
	public void voteSeeResultsAndRemovePoll() throws Exception {
		Host.enterVillage();
		Host.navigate(1149);
		Host.waitForText("Fortify the border first");
		// no option chosen: nothing is sent
		Host.click(R.id.scr1149_btn_vote);
		assertNull(Host.server().lastRequest("1149", "vote"));
		// Checking the second option sends option "2".
		clickInRow("Fortify the border first", R.id.scr1149_checkbox);
		Host.click(R.id.scr1149_btn_vote);
		assertEquals("2", sent("1149", "vote").params.get("params[formData][option]"));
		Host.waitForText("7 members voted");
		Host.waitForText("(5 votes)");
		Host.click(R.id.scr1150_btn_remove);
		sent("1149", "remove");
		Host.waitFor(() -> Host.findView(R.id.scr1150_btn_create_poll).getVisibility() == View.VISIBLE);
	}

	@Test
	public void createPoll() throws Exception {
		Host.enterVillage();
		Host.navigate(1151);
		Host.type(R.id.scr1151_question, "Which castle first?");
		Host.type(R.id.scr1151_answer1, "Blackrock");
		Host.type(R.id.scr1151_answer2, "Ashford");
		Host.click(R.id.scr1151_btn_add);
		Host.type(R.id.scr1151_added_answer, "Neither");
		// duration and vote kind not chosen yet: nothing is sent
		Host.click(R.id.scr1151_btn_create);
		assertNull(Host.server().lastRequest("1151", "create"));
		Host.click(R.id.scr1151_duration);
		// One step down picks 24 hours, sent as type_time "24".
		pick(1);
		Host.click(R.id.scr1151_voteby);
		pick(1);
		assertEquals("24 hours", text(R.id.scr1151_duration));
		Host.click(R.id.scr1151_btn_create);
		GameServer.Request create = sent("1151", "create");
		assertEquals("Which castle first?", create.params.get("params[formData][question_title]"));
		// The added answer is the third one and is sent at index 2, counting from 0.
		assertEquals("Neither", create.params.get("params[formData][answer][2]"));
		assertEquals("24", create.params.get("params[formData][type_time]"));
		assertEquals("1", create.params.get("params[formData][type_vote_by]"));
		Host.waitForText("7 members voted");
	}

	@Test
	public void pollArchive() throws Exception {
		Host.enterVillage();
		Host.navigate(1150);
		clickText("Archive");
		clickRow("Raise the gold tax?");
		Host.waitForText("64 %");
		Host.waitForText("(9 p)");
		assertEquals("38", sent("1457", "load").params.get("params[pollId]"));
		// The archive list is requested from page 1.
		assertEquals("1", sent("1152", "load").params.get("params[page]"));
	}

	@Test
	public void electionsAndLeaving() throws Exception {
		Host.enterVillage();
		Host.navigate(1446);
		Host.waitForText("Votes: 4");
		Host.click(R.id.scr1446_btn_vote_2);
		GameServer.Request vote = sent("1446", "vote");
		assertEquals("5002", vote.params.get("params[user_id]"));
		assertEquals("77", vote.params.get("params[vote_id]"));
		Host.waitForText("Votes: 5");
		// Options on the player's own row of the members list
		Host.navigate(1125);
		// The player's own row, alice with id 5001, opens a different options screen with apply
		// and leave buttons.
		clickInRow("alice", R.id.alliance_members_player_options);
		Host.waitFor(() -> Host.findView(R.id.RelativeLayout1).getVisibility() == View.VISIBLE);
		assertEquals("5001", sent("1126", "load").params.get("params[userId]"));
		Host.click(R.id.scr1447_apply);
		sent("1126", "candidateForLeader");
		Host.waitFor(() -> "You stand for leader in the next elections.".equals(ShadowToast.getTextOfLatestToast()));
		Host.click(R.id.scr1447_leave);
		sent("1126", "leaveAlliance");
		Host.waitFor(() -> "You left the alliance.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void allianceStatistics() throws Exception {
		Host.enterVillage();
		Host.navigate(1158);
		Host.waitForText("530150");
		// The colony upkeep is shown with its sign and percent.
		assertEquals("-10%", text(R.id.scr1158_colony_upkeep));
		assertEquals("load", sent("1158", "load").params.get("cmd"));
	}

	// ---- helpers ----

	/** From the village: Alliance, Members, then the options of Brannoc. */
	private static void memberOptions() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonAlliance);
		clickRow("Members");
		Host.waitForText("Brannoc");
		clickInRow("Brannoc", R.id.alliance_members_player_options);
		// The economy button shows the options screen has loaded before any button on it is
		// clicked.
		Host.waitForView(R.id.scr1126_buttonEconomy);
	}

	/** Back on the members list (as from the alliance home), the options of Brannoc again. */
	private static void reopenMemberOptions() throws Exception {
		Host.navigate(1125);
		clickInRow("Brannoc", R.id.alliance_members_player_options);
		Host.waitForText("Points: 31 875");
	}

	/** Diplomacy as the map's alliance action opens it. */
	private static void diplomacy() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		args.putString("alliance_name", "Grey Wolves");
		App.navigate(1143, args);
		Host.waitForText("Ember Court");
	}

	/** Steps the open picker down to the index and confirms. */
	private static void pick(int index) throws Exception {
		// The picker must be open before its arrows are found; index 0 confirms the first value.
		Host.waitForView(R.id.wheel);
		for (int i = 0; i < index; i++) {
			// Each tap moves the selection one value down.
			Host.click(R.id.pickerArrowDown);
		}
		Host.click(R.id.okButton);
	}

	/**
	 * Looks through the current activity's support fragments for the open PickerDialog and returns
	 * the values it was built with; null when no picker is open.
	 */
	private static List<String> pickerValues() {
		for (Fragment f : ((FragmentActivity) Host.current).getSupportFragmentManager().getFragments()) {
			if (f instanceof PickerDialog) {
				return f.getArguments().getStringArrayList(PickerDialog.ARG_VALUES);
			}
		}
		return null;
	}

	private static void seek(int id, int progress) throws Exception {
		// The bar is awaited first, and setProgress reports the change to a listener as not coming
		// from the user.
		SeekBar bar = Host.waitForView(id);
		bar.setProgress(progress);
	}

	/** Makes the stand-in answer this file name (uid_cmd) with json, for this test only. */
	private void answer(String name, String json) throws Exception {
		// The path is relative to the working directory, and the name follows the stub's uid_cmd
		// pattern, such as 1119_load.
		File f = new File("stubs/server/data/" + name + ".json");
		// The prior content, or null if there was no file, is kept for cleanUp before the file is
		// overwritten.
		overrides.put(f, f.isFile() ? Files.readAllBytes(f.toPath()) : null);
		Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	private static String text(int id) {
		return ((TextView) Host.findView(id)).getText().toString();
	}

	private static String title() {
		// The title is read inside screenContent, so other text views with the same id elsewhere
		// are not picked up.
		View content = Host.current.findViewById(R.id.screenContent);
		return ((TextView) content.findViewById(R.id.textViewTitle)).getText().toString();
	}

	/** Taps the list row that shows this text. */
	private static void clickRow(String text) throws Exception {
		// Waiting for the reply and then the text makes sure the list is filled before the row is
		// looked up.
		Host.waitForReply();
		Host.waitForText(text);
		View v = row(text);
		ListView list = (ListView) v.getParent();
		// The row view is mapped to its adapter position so that performItemClick calls the list's
		// item listener as a real tap would.
		int position = list.getPositionForView(v);
		list.performItemClick(v, position, list.getItemIdAtPosition(position));
		Host.waitFor(() -> true);
	}

	/** Clicks the view with this id in the list row that shows this text. */
	private static void clickInRow(String text, int id) throws Exception {
		Host.waitForReply();
		Host.waitForText(text);
		// The view with this id is searched only inside the matching row, so rows that share the
		// id are told apart by their text.
		row(text).findViewById(id).performClick();
		Host.waitFor(() -> true);
	}

	/** The list row that shows this text. */
	private static View row(String text) {
		// Checks the decor view's tree in pre-order and returns the first direct child of a
		// ListView that shows the text anywhere inside it.
		for (View v : all(Host.current.getWindow().getDecorView())) {
			if (v.getParent() instanceof ListView && shows(v, text)) {
				return v;
			}
		}
		// Failing with AssertionError makes a missing row fail the test with the text named.
		throw new AssertionError("no row shows " + text);
	}

	/** Clicks the visible text view (a button or tab) that shows exactly this text. */
	private static void clickText(String text) throws Exception {
		Host.waitForReply();
		Host.waitForText(text);
		for (View v : all(Host.current.getWindow().getDecorView())) {
			// Matches exact, visible text only, and clicks only the first such view in tree order.
			if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
				v.performClick();
				Host.waitFor(() -> true);
				return;
			}
		}
		throw new AssertionError("nothing shows " + text);
	}

	private static boolean shows(View v, String text) {
		for (View c : all(v)) {
			// isShown rules out views that are hidden themselves or inside a hidden parent, and
			// the comparison is exact, not a substring.
			if (c instanceof TextView && c.isShown() && ((TextView) c).getText().toString().equals(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns v followed by all its descendants, depth first, by recursing into each child group.
	 */
	private static List<View> all(View v) {
		List<View> views = new ArrayList<View>();
		views.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views.addAll(all(((ViewGroup) v).getChildAt(i)));
			}
		}
		return views;
	}
}
